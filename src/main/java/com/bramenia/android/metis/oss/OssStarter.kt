/*
 * Captures the application context at startup through androidx.startup, with no dependencies, so
 * the OSS uploader can build clients later.
 */
package com.bramenia.android.metis.oss

import android.content.Context
import androidx.startup.Initializer

class OssStarter : Initializer<String> {
    companion object {
        lateinit var applicationContext: Context
    }

    override fun create(context: Context): String {
        applicationContext = context.applicationContext
        return "OssStarter"
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
