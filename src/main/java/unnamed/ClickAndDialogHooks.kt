/*
 * Hooks for the Lancet aspect library. setClickListenerSafely wraps every non-null click listener
 * in ClickListenerWrapper. The two RecordPermissionDialog hooks report creation and dismissal to
 * DialogTracker around the dialog's own onCreateDialog and onDismiss calls.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import me.ele.lancet.base.annotations.Insert
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

object ClickAndDialogHooks {

    @Proxy
    @TargetClass
    @JvmStatic
    fun setClickListenerSafely(view: View, listener: View.OnClickListener?) {
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            // A null listener is set straight through to clear the click handler, since there is
            // nothing to wrap.
            view.setOnClickListener(null)
        }
    }

    @Insert
    @TargetClass
    @JvmStatic
    fun onCreateDialogHook(instance: RecordPermissionDialog, savedInstanceState: Bundle?): Dialog? {
        // 切面逻辑：在对话框创建完成后记录信息
        val dialog = instance.onCreateDialog(savedInstanceState)
        // The dialog is typed as nullable and is handed to the tracker and returned unchanged.
        DialogTracker.trackDialogShow(instance, dialog)
        return dialog
    }

    @Insert
    @TargetClass
    @JvmStatic
    fun onDismissHook(instance: RecordPermissionDialog, dialog: DialogInterface) {
        // 切面逻辑：在对话框消失前记录信息
        DialogTracker.trackDialogDismiss(instance, dialog)
        instance.onDismiss(dialog)
    }
}
