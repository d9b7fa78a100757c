/*
 * Keeps a reference to the current dialog so show can replace it and dismiss can close it.
 */
package unnamed

import android.app.Activity
import android.app.Dialog

/**
 * The room's one progress dialog (reconnecting and the like): at most one is shown at a time. A
 * successful reconnect is told by a toast, which stays after the dialog is gone.
 */
class StatusDialogHelper(private val activity: Activity) {
    private var dialog: Dialog? = null

    fun show(title: String?, message: String?) {
        // Closing first keeps only one dialog on screen; a null result from createLoadingDialog
        // leaves no dialog.
        dismiss()
        dialog = LoadingDialogs.createLoadingDialog(activity, title, message)?.also { it.show() }
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }

    fun showSuccess() {
        ToastUtils.showText(activity, "重连成功")
    }
}
