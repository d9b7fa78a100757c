/*
 * Shows permission prompts for a FragmentActivity in two ways: showDialog builds a non-cancelable
 * alert whose second button opens the system settings page for this app, and showAlertDialog hands
 * off to RecordPermissionDialog and then runs positiveAction at once.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import kotlin.Unit

class PermissionDialogHandler : DialogLauncher {

    override fun showDialog(
        activity: FragmentActivity,
        permission: String,
        title: String,
        desc: String,
        positiveAction: (() -> Unit)?,
        dismiss: (() -> Unit)?
    ) {
        // The "not now" button has an empty handler, and the settings intent uses "package:" plus
        // the activity's package name to target this app's details screen.
        ActivityDialogHelper.show(
            AlertDialogFragment.AlertDialogFragmentBuilder()
                .setTitleWithGravity(title)
                .addTextItem(desc)
                .prependButton(
                    text = "暂不",
                    onClick = {}
                )
                .addButton(text = "前往设置", onClick =  {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.parse("package:" + activity.packageName)
                    if (activity is Context) {
                        activity.startActivity(intent)
                    } else {
                        activity.startActivity(intent)
                    }
                })
                .setDialogListener(object : AlertDialogFragment.DialogListener{
                    override fun onDismiss() {
                       // The null-safe call lets callers pass no dismiss callback; this listener
                       // is the only place it runs.
                       dismiss?.invoke()
                    }

                })
                .setCancelable(false)
                .build(), activity
        )
    }

    override fun showAlertDialog(
        activity: FragmentActivity,
        permission: String,
        title: String,
        desc: String,
        positiveAction: (() -> Unit)?,
        dismiss: (() -> Unit)?
    ) {
        RecordPermissionDialog.show(activity, title, desc)
        // positiveAction is invoked here right after show returns, not from any handler given to
        // the dialog.
        positiveAction?.invoke()
    }
}
