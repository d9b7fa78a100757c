package com.bramenia.android.metis.school.selector

import android.content.Context
import com.bramenia.android.metis.koin.KoinStarter
import com.bramenia.android.metis.startup.MetisInitializer
import com.bramenia.android.metis.startup.compiler.Startup
import org.koin.core.context.loadKoinModules
import unnamed.RegionModule
import unnamed.StartupInitializer

@Startup
class SchoolSelectorInitializer : MetisInitializer() {
    /**
     * Koin must be started before this module can be loaded into it.
     */
    override fun dependencies(): List<Class<out StartupInitializer<*>>> {
        return listOf(
            KoinStarter::class.java
        )
    }

    override fun initInForeground(context: Context) {
        // Done in the foreground so the region bindings exist before any selector screen asks for
        // them.
        loadKoinModules(RegionModule.getModule())
    }

    override suspend fun initInBackground(context: Context) {
    }
}
