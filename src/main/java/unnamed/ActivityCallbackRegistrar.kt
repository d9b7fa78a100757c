package unnamed

import android.app.Activity

/**
 * Forwards each ready activity to analytics as an ActivityEvent.
 */
class ActivityCallbackRegistrar : ActivityCallback2 {
    override fun onActivityReady(activity: Activity) {
        Analytics.track(ActivityEvent(activity))
    }
}
