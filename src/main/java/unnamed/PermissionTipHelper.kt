/*
 * Two independent helpers: a camera grant check that needs no activity because it uses the
 * application context, and a two-button dialog whose positive button opens the app's details page
 * in system settings.
 */
package unnamed

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * Explains a permission the room was refused (camera, microphone) and offers the app's system
 * settings page, where the user can grant it.
 */
object PermissionTipHelper {

    @JvmStatic
    fun isCameraPermissionGranted(): Boolean =
        ContextCompat.checkSelfPermission(AppContextHolder.getApplication(), Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED

    /** Shows [tip]; [onDismiss] runs when the dialog goes away, whichever button closed it. */
    @JvmStatic
    fun showPermissionTip(activity: FragmentActivity, tip: String, onDismiss: (() -> Unit)?) {
        // A finishing or destroyed activity cannot host the dialog, so nothing is shown and
        // onDismiss is not called.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        AlertDialog.Builder(activity)
            .setMessage(tip)
            .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
            .setPositiveButton("去设置") { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed first, so onDismiss runs whether or not settings can be
                // opened.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", activity.packageName, null))
                // runCatching drops a launch failure, such as no activity handling the intent.
                runCatching { activity.startActivity(intent) }
            }
            .setOnDismissListener { onDismiss?.invoke() }
            .show()
    }
}
