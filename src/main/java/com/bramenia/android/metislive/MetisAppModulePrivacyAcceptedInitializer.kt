/*
 * Runs the app module's setup after privacy acceptance in two parts: the foreground part calls the
 * init helpers in sequence (app, libraries, the rest, browser core, user state), and the suspend
 * background part collects snapshots.
 */
package com.bramenia.android.metislive

import android.content.Context
import androidx.startup.Initializer
import com.bramenia.android.metis.startup.MetisInitializer
import unnamed.ApplicationInitHelper

/**
 * The app module's init once the privacy agreement is accepted: crash reporting, the libraries,
 * the web engine and the signed-in user's state; the device snapshots are collected in the background.
 */
class MetisAppModulePrivacyAcceptedInitializer : MetisInitializer() {

    /**
     * No other initializer is declared as having to run first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun initInForeground(context: Context) {
        ApplicationInitHelper.initApp(context)
        ApplicationInitHelper.initLibraries()
        ApplicationInitHelper.initAll()
        ApplicationInitHelper.initBrowserCore()
        ApplicationInitHelper.syncUserState()
    }

    override suspend fun initInBackground(context: Context) {
        ApplicationInitHelper.collectSnapshots()
    }
}
