/*
 * Sets up the Sentry crash reporter from the context in the foreground step of a startup
 * initializer that has no dependencies and no background work.
 */
package com.bramenia.android.metis.crash.reporter

import android.content.Context
import com.bramenia.android.metis.startup.MetisInitializer
import com.bramenia.android.metis.startup.compiler.Startup
import unnamed.SentryCrashReporter
import androidx.startup.Initializer

@Startup
class CrashReporterInitializer : MetisInitializer() {

    override fun initInForeground(context: Context) {
        SentryCrashReporter.init(context)
    }

    /**
     * An empty list means no other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override suspend fun initInBackground(context: Context) {
    }

}
