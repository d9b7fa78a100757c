/*
 * Both steps receive the Activity, so an implementation can show its own UI in either one.
 */
package unnamed

import android.app.Activity

/**
 * The request call returns a PermissionRequester, and notifyDenied receives the permission names
 * that were refused.
 */
interface PermissionRequestDelegate {

    fun request(
        activity: Activity,
        permissions: Array<String>
    ): PermissionRequester

    fun notifyDenied(activity: Activity, denied: List<String>)

}
