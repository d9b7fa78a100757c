/*
 * Hook methods that Lancet annotations tie to View.setOnClickListener calls and to
 * MaterialDetailDialog's creation and dismissal. Non-null click listeners are wrapped in
 * ClickListenerWrapper before they are set. DialogTracker is told about the created dialog after
 * onCreateDialog returns, and about a dismissal before the dialog's own onDismiss runs.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import me.ele.lancet.base.annotations.Insert
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

object DialogClickHooks2 {

    @JvmStatic
    @TargetClass("android.view.View")
    @Proxy("setOnClickListener")
    fun setSafeOnClickListener(view: View, listener: View.OnClickListener?) {
        // A null listener is passed on as is, so no wrapper is built around it.
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            view.setOnClickListener(listener)
        }
    }

    @JvmStatic
    @TargetClass("me.ele.skynet.ui.widget.MaterialDetailDialog")
    @Insert("onCreateDialog")
    fun onCreateDialogHook(dialog: MaterialDetailDialog, bundle: Bundle?): Dialog {
        val resultDialog = dialog.onCreateDialog(bundle)
        DialogTracker.trackDialogShow(dialog, resultDialog)
        return resultDialog
    }

    @JvmStatic
    @TargetClass("me.ele.skynet.ui.widget.MaterialDetailDialog")
    @Insert("onDismiss")
    fun onDismissHook(dialog: MaterialDetailDialog, di: DialogInterface) {
        // Tracking happens first, so it sees the dialog before its own dismiss handling.
        DialogTracker.trackDialogDismiss(dialog, di)
        dialog.onDismiss(di)
    }
}
