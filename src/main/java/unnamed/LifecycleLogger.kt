/*
 * Adds the class name and the identity hash in hex to each line, which tells apart two instances
 * of the same activity.
 */
package unnamed

import android.app.Activity

/** Logs the lifecycle steps of the app's activities, e.g. "SplashActivity@1b2c3d onCreate". */
object LifecycleLogger {
    @JvmStatic
    fun log(activity: Activity, event: String) {
        AppLog.d("Lifecycle", "${activity.javaClass.simpleName}@${Integer.toHexString(System.identityHashCode(activity))} $event")
    }
}
