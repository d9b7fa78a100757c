/*
 * Base for androidx.startup initializers that split their work into a timed synchronous foreground
 * step and a background coroutine step. create runs initInForeground on the caller's thread, then
 * launches initInBackground in a scope picked by whether the subclass is in
 * InitializerGroups.beforePrivacyGroup(). Both scopes run on Dispatchers.IO and share one
 * companion pair of jobs, so the marker initializers can complete each job to learn when the work
 * launched under it has ended.
 */
package com.bramenia.android.metis.startup

import android.content.Context
import android.os.SystemClock
import androidx.startup.Initializer
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.InitializerGroups
import unnamed.SwitchableLog

/**
 * startup initializer base class
 */
abstract class MetisInitializer : Initializer<String> {

    private val TAG = javaClass.name

    /**
     * Final so that subclasses cannot skip the timing and the launch; the class name is returned
     * as the initializer's result.
     */
    final override fun create(context: Context): String {
        val before = SystemClock.elapsedRealtime()
        initInForeground(context)
        val after = SystemClock.elapsedRealtime()
        SwitchableLog.info("Startup", "initInForeground finished: $TAG, time cost: ${after - before}")
        getScope().launch {
            val backgroundBefore = SystemClock.elapsedRealtime()
            initInBackground(context)
            val after = SystemClock.elapsedRealtime()
            SwitchableLog.info(
                "Startup",
                "initInBackground finished: ${getTag()}, time cost: ${after - backgroundBefore}. total time cost: ${after - before}"
            )
        }
        return TAG
    }

    protected abstract fun initInForeground(context: Context)

    protected abstract suspend fun initInBackground(context: Context)

    internal fun getScope(): CoroutineScope {
        // The worker scope's job is a child of the main scope's job, so completing the supervisor
        // job also waits for the before-privacy background work to end.
        return if (javaClass in InitializerGroups.beforePrivacyGroup()) {
            workerScope
        } else {
            mainScope
        }
    }

    internal fun getTag(): String {
        return TAG
    }

    companion object {
        private val supervisorJob = SupervisorJob()

        private val childJob = SupervisorJob(supervisorJob)

        private val mainScope = CoroutineScope(Dispatchers.IO + supervisorJob)

        private val workerScope = CoroutineScope(Dispatchers.IO + childJob)

        internal fun getSupervisorJob(): CompletableJob = supervisorJob
        internal fun getChildJob(): CompletableJob = childJob
    }
}
