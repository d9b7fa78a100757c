/*
 * Each callback clears the one route the shared holder keeps, whatever the activity.
 */
package unnamed

import android.app.Activity

/** When the login page opened for a route is closed without logging in, the held-back route is dropped. */
class LoginCloseRouter : ActivityCallback {
    override fun onActivity(activity: Activity) {
        PendingRouteHolder.clearPendingRoute()
    }
}
