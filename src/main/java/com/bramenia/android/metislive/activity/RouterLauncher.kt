/*
 * Runs a suspend action against a blank, short-lived activity and returns its Boolean outcome to
 * the caller as an activity result. start stores the action and appends a log line in the
 * companion, then launches this activity for result. onCreate takes the stored action and runs it
 * in lifecycleScope. It then sets RESULT_OK or RESULT_CANCELED, clears the shared state and
 * finishes without animation.
 */
package com.bramenia.android.metislive.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metislive.MetisApplication
import kotlinx.coroutines.launch
import unnamed.ActivityRouterContext
import unnamed.ActivityLifecycleTracker
import unnamed.CrashReportHub
import unnamed.RouterContext
import unnamed.SyncTimeHelper

/**
 * 路由代理页: 执行 [start] 传入的 routerAction, 以其结果 setResult 后立即关闭.
 */
class RouterLauncher : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        setContentView(View(this))
        lifecycleScope.launch {
            val result =
                routerAction?.invoke(this@RouterLauncher) ?: run {
                    CrashReportHub.sendReport("routerAction is illegal", mapOf("routeLog" to "$routeLog"), null)
                    false
                }
            // Cleared once the action has run; an instance recreated while it runs starts it again.
            routerAction = null
            setResult(if (result) RESULT_OK else RESULT_CANCELED)
            // routeLog is cleared only after a run, so a failure report carries every start logged
            // since the last one.
            routeLog.clear()
            finish()
            overridePendingTransition(0, 0)
        }
    }

    companion object {
        val routeLog = StringBuilder()
        /**
         * Holds only one action: a second start before the launcher runs replaces the first.
         */
        private var routerAction: (suspend FragmentActivity.() -> Boolean)? = null

        fun start(
            routerContext: RouterContext, requestCode: Int, routerAction: suspend FragmentActivity.() -> Boolean,
        ) {
            // Logs the calling activity's component name, or falls back to routerContext itself
            // when it is not an ActivityRouterContext or has no activity.
            routeLog.append("-${SyncTimeHelper.currentTime()}  route from ${(routerContext as? ActivityRouterContext)?.activity?.componentName ?: routerContext}, routerAction is ${routerAction.hashCode()}.")
            this.routerAction = routerAction
            routerContext.startActivityForResult(Intent(MetisApplication.getInstance(), RouterLauncher::class.java), requestCode)
        }
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }
}
