package unnamed

import android.app.Activity
import android.os.Bundle

/**
 * Activity lifecycle callbacks; creation also receives the RouteHandler.
 */
interface ActivityLifecycleListener {
    fun onActivityCreated(
        activity: Activity,
        routeHandler: RouteHandler,
        savedInstanceState: Bundle?
    )

    fun onActivityDestroyed(activity: Activity)

    fun onActivityStarted(activity: Activity)

    fun onActivityStopped(activity: Activity)
}
