/*
 * A base listener whose denial hook does nothing unless it is overridden, plus a static settings
 * dialog that any caller can show, titled with PermissionHelper's text for the permission.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import kotlin.Unit

/** Told when a permission request ends denied; [showSettingsDialog] sends the user to the app's settings. */
open class PermissionRequestListener(protected val activity: Activity) {

    /**
     * Request calls this only after the system prompt returns a refusal, never when the
     * explanation dialog is cancelled.
     */
    open fun onRequestDenied(permissionRequest: PermissionManager.Request) {
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun showSettingsDialog(activity: Activity, permission: String, onCancel: (() -> Unit)? = null) {
            // A finishing activity shows nothing, and onCancel does not run.
            if (activity.isFinishing) return
            AlertDialog.Builder(activity)
                .setTitle(PermissionHelper.getPermissionTitle(permission))
                .setMessage("权限被禁用啦\n请到设置中允许使用")
                .setCancelable(false)
                .setPositiveButton("去设置") { _, _ ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", activity.packageName, null))
                    // A failure to start the settings screen is caught and dropped.
                    runCatching { activity.startActivity(intent) }
                }
                .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel?.invoke() }
                .show()
        }
    }
}
