/*
 * Marker that runs after every before-privacy initializer. It registers StartupManager's lifecycle
 * hooks on the Application and completes the child job, so StartupManager.programReady becomes
 * true once those initializers' background steps end.
 */
package com.bramenia.android.metis.startup.initializer

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.bramenia.android.metis.startup.MetisInitializer
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.InitializerGroups
import unnamed.SwitchableLog
import unnamed.StartupManager

/**
 * 用来标识隐私协议之前的Initializer初始化已经完成
 */
class AppInitBeforePrivacyAgreementFinished : Initializer<String> {

    override fun create(context: Context): String {
        // The cast assumes androidx.startup passes the application context; any other Context
        // throws ClassCastException.
        StartupManager.registerLifecycle(context as Application)
        val childJob = MetisInitializer.getChildJob()
        childJob.invokeOnCompletion(PrivacyAgreementFinishedCallback)
        childJob.complete()
        return "AppInitWithoutPrivacyFinished"
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return InitializerGroups.beforePrivacyGroup().toList()
    }

    private object PrivacyAgreementFinishedCallback : Function1<Throwable?, Unit> {
        /**
         * cause is ignored, so a cancelled job still marks the program ready.
         */
        override fun invoke(cause: Throwable?) {
            (StartupManager.programReady as MutableStateFlow<Boolean>).value = true
            SwitchableLog.info("Startup", "AppInitWithoutPrivacyFinished")
        }
    }
}
