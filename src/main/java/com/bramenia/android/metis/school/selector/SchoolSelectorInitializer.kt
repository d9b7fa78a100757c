/*
 * Loads the region Koin module at startup, declared to run after KoinStarter so that a Koin
 * context exists; background initialization does nothing.
 */
package com.bramenia.android.metis.school.selector

import android.content.Context
import com.bramenia.android.metis.koin.KoinStarter
import com.bramenia.android.metis.startup.MetisInitializer
import com.bramenia.android.metis.startup.compiler.Startup
import org.koin.core.context.loadKoinModules
import unnamed.regionModule
import androidx.startup.Initializer

@Startup
class SchoolSelectorInitializer : MetisInitializer() {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            KoinStarter::class.java
        )
    }

    override fun initInForeground(context: Context) {
        loadKoinModules(regionModule)
    }

    override suspend fun initInBackground(context: Context) {
    }
}
