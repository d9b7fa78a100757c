/*
 * Declares per-activity lifecycle hooks, each with an empty default body, so an implementer
 * overrides only the stages it needs.
 */
package unnamed

import android.app.Activity

interface ActivityLifecycleCallbacks {
    fun onActivityCreated(activity: Activity) {}
    fun onActivityStarted(activity: Activity) {}
    fun onActivityResumed(activity: Activity) {}
    fun onActivityPaused(activity: Activity) {}
    fun onActivityStopped(activity: Activity) {}
    fun onActivityDestroyed(activity: Activity) {}
}
