/*
 * Registers the page routes in the foreground step, does nothing in the background and declares no
 * initializer it depends on.
 */
package com.bramenia.android.metislive

import android.content.Context
import androidx.startup.Initializer
import com.bramenia.android.metis.startup.MetisInitializer
import unnamed.MetisRouterSetup

/** The app module's start, before the privacy agreement: registers the page routes. */
class MetisAppModuleStartInitializer : MetisInitializer() {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun initInForeground(context: Context) {
        MetisRouterSetup.initRouters()
    }

    override suspend fun initInBackground(context: Context) = Unit
}
