package com.bramenia.android.metislive

import android.content.Context
import androidx.startup.Initializer
import com.bramenia.android.metis.startup.MetisInitializer
import unnamed.AppInitializer3

/**
 * The app module's init once the privacy agreement is accepted: crash reporting, the libraries,
 * the web engine and the signed-in user's state; the device snapshots are collected in the background.
 */
class MetisAppModulePrivacyAcceptedInitializer : MetisInitializer() {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun initInForeground(context: Context) {
        AppInitializer3.initApp(context)
        AppInitializer3.initLibraries()
        AppInitializer3.initAll()
        AppInitializer3.initBrowserCore()
        AppInitializer3.syncUserState()
    }

    override suspend fun initInBackground(context: Context) {
        AppInitializer3.collectSnapshots()
    }
}
