package unnamed

import android.app.Activity

/**
 * After login, opens the route LoginRequiredRouter held back, from the ready activity.
 */
class ActivityCallbackRegistrar : ActivityReadyCallback {
    override fun onActivityReady(activity: Activity) {
        PendingRouteHolder.navigatePending(ActivityRouterContext(activity))
    }
}
