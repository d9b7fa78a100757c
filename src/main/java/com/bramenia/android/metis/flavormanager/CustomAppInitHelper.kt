/*
 * Startup initializer that runs after KoinStarter and, on the foreground path, adds
 * ScanModule.module to the running Koin context. Its background step does nothing. The companion
 * holds two mutable process-wide slots that other code can set.
 */
package com.bramenia.android.metis.flavormanager

import android.content.Context
import androidx.startup.Initializer
import com.bramenia.android.metis.koin.KoinStarter
import com.bramenia.android.metis.startup.MetisInitializer
import com.bramenia.android.metis.startup.compiler.Startup
import org.koin.core.context.loadKoinModules
import org.koin.ksp.generated.module
import unnamed.OnJumpListener
import unnamed.ScanModule
import org.koin.core.module.Module

/**
 * [CustomAppInitHelper] 自定义初始化器。
 */
@Startup
class CustomAppInitHelper : MetisInitializer() {

    companion object {
        var module: Module? = null

        /** Opens the page a jump back from WeChat names; set by ApplicationInitHelper.initLibraries. */
        var onJump701Listener: OnJumpListener? = null
    }

    /**
     * KoinStarter must run first, because loadKoinModules needs a Koin context that has already
     * started.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(KoinStarter::class.java)
    }

    override fun initInForeground(context: Context) {
        loadKoinModules(ScanModule.module)
    }

    override suspend fun initInBackground(context: Context) {

    }
}
