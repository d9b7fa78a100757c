package unnamed

import android.app.Activity

/**
 * After login, opens the route LoginRequiredRouter held back, from the ready activity.
 */
class ActivityCallbackRegistrar : ActivityCallback2 {
    override fun onActivityReady(activity: Activity) {
        PendingRouteHolder.navigatePending(ActivityRouterContext(activity))
    }
}
