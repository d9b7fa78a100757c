/*
 * Forwards permission requests to PermissionRequester; on refusal only the first denied permission
 * is named in the settings dialog, and an empty list shows nothing.
 */
package unnamed

import android.app.Activity

/** Permission requests from pages go through PermissionRequester; a refusal offers the app's settings page. */
class AppPermissionDelegate : PermissionRequestDelegate {

    override fun request(activity: Activity, permissions: Array<String>): PermissionRequester =
        PermissionRequester.request(activity, permissions)

    override fun notifyDenied(activity: Activity, denied: List<String>) {
        denied.firstOrNull()?.let { PermissionRequestListener.showSettingsDialog(activity, it) }
    }
}
