package unnamed

import android.app.Activity
import android.os.Bundle

/**
 * Activity lifecycle callbacks; creation also receives the login type (LoginRouterFactory) to open.
 */
interface ActivityLifecycleListener {
    fun onActivityCreated(
        activity: Activity,
        loginType: LoginRouterFactory,
        savedInstanceState: Bundle?
    )

    fun onActivityDestroyed(activity: Activity)

    fun onActivityStarted(activity: Activity)

    fun onActivityStopped(activity: Activity)
}
