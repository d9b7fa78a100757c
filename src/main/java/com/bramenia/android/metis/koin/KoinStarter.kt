package com.bramenia.android.metis.koin

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import androidx.startup.Initializer

class KoinStarter : Initializer<String> {
    override fun create(context: Context): String {
        startKoin {
            androidLogger()
            // The application context is passed so that Koin never holds a reference to a
            // short-lived activity or service context.
            androidContext(context.applicationContext)
        }
        return "KoinStarter"
    }

    /**
     * This starter declares no prerequisites, so it can run before any other Initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
