package com.bramenia.android.metislive

import android.app.Application

/** The app's Application; [getInstance] gives the running one to code without a Context. */
class MetisApplication : Application() {

    override fun onCreate() {
        instance = this
        super.onCreate()
    }

    companion object {
        private lateinit var instance: MetisApplication

        @JvmStatic
        fun getInstance(): MetisApplication = instance
    }
}
