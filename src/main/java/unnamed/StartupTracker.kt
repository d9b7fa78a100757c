/*
 * Measures the time from init to the first activity creation and logs it once as a firstPageCreate
 * event. init records a start time and registers a lifecycle listener, of which only
 * onActivityCreated acts. The reported flag is set only while tracking is enabled. Activities
 * created before account info exists and startup finishes are therefore skipped, and a later one
 * reports.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock

object StartupTracker {
	private var appStartTime = 0L
	private var firstPageReported = false

	fun init(application: Application) {
		appStartTime = currentElapsedTime()
		application.registerActivityLifecycleCallbacks(ActivityLifecycleListener())
	}

	private class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
		override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
			if (firstPageReported) return
			if (!isTrackingEnabled()) return
			firstPageReported = true
			LoggerHolder.createLogger()
				.put("duration", (currentElapsedTime() - appStartTime).toString())
				.log("/event/application/firstPageCreate")
		}

		override fun onActivityStarted(activity: Activity) {}

		override fun onActivityResumed(activity: Activity) {}

		override fun onActivityPaused(activity: Activity) {}

		override fun onActivityStopped(activity: Activity) {}

		override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

		override fun onActivityDestroyed(activity: Activity) {}
	}

	private fun isTrackingEnabled(): Boolean {
		return AccountManager.hasAccountInfo() && (StartupManager.initFinished.value as Boolean)
	}

	/**
	 * elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes.
	 */
	private fun currentElapsedTime(): Long {
		return SystemClock.elapsedRealtime()
	}
}
