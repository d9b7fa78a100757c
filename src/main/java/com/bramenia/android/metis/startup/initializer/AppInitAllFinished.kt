/*
 * Final startup marker that depends on every initializer group, so it runs after all of their
 * create calls. It then completes the shared supervisor job, whose completion callback sets
 * StartupManager.firstPageShown to true once the launched background steps have finished.
 */
package com.bramenia.android.metis.startup.initializer

import android.content.Context
import androidx.startup.Initializer
import com.bramenia.android.metis.startup.MetisInitializer
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.InitializerGroups
import unnamed.SwitchableLog
import unnamed.StartupManager

/**
 * 标志所有Initializer初始化完成
 */
class AppInitAllFinished : Initializer<String> {

    override fun create(context: Context): String {
        val supervisorJob = MetisInitializer.getSupervisorJob()
        supervisorJob.invokeOnCompletion(AllFinishedCallback)
        // complete() lets the job finish once its children finish; without this call the callback
        // would never fire.
        supervisorJob.complete()
        return "AppInitAllFinished"
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return InitializerGroups.allGroup().toList()
    }

    private object AllFinishedCallback : Function1<Throwable?, Unit> {
        override fun invoke(cause: Throwable?) {
            (StartupManager.firstPageShown as MutableStateFlow<Boolean>).value = true
            SwitchableLog.info("Startup", "AppInitAllFinished")
        }
    }
}
