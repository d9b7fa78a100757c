/*
 * Keeps the running Application in a static field and initializes MMKV when the app starts.
 */
package com.bramenia.android.metislive

import android.app.Application
import com.tencent.mmkv.MMKV

/** The app's Application; [getInstance] gives the running one to code without a Context. */
class MetisApplication : Application() {

    override fun onCreate() {
        // Set before super.onCreate so code run from it can already call getInstance; reading the
        // lateinit field before onCreate throws.
        instance = this
        super.onCreate()
        // The key-value store (privacy gates, login, preferences) must be ready before any screen reads it.
        MMKV.initialize(this)
    }

    companion object {
        private lateinit var instance: MetisApplication

        @JvmStatic
        fun getInstance(): MetisApplication = instance
    }
}
