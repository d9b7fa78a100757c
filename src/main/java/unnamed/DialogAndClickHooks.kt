/*
 * Lancet hooks that instrument clicks and one dialog class. Every View.setOnClickListener call is
 * redirected so that non-null listeners are wrapped in ClickListenerWrapper. Code is inserted into
 * LiveDurationDialog's onCreateDialog and onDismiss so that DialogTracker records which dialogs
 * were created and which were dismissed.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Insert
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

//点击事件，包装为 ClickListenerWrapper
@Proxy("setOnClickListener")
@TargetClass("android.view.View")
fun setSafeClickListener(view: View, listener: View.OnClickListener?) {
    if (listener != null) {
        view.setOnClickListener(ClickListenerWrapper(listener))
    } else {
        view.setOnClickListener(null)
    }
}

//哪些dialog实际有显示
@Insert("onCreateDialog")
@TargetClass(value = "com.vallenix.android.dialog.LiveDurationDialog", scope = Scope.SELF)
fun createDialog(
    liveDialog: LiveDurationDialog,
    savedInstanceState: Bundle?
): Dialog {

    // The dialog is built first so that the tracker receives the same instance that is returned to
    // the caller.
    val dialog = LiveDurationDialog.callSuperOnCreateDialog(liveDialog, savedInstanceState)

    DialogTracker.trackDialogShow(liveDialog, dialog)
    return dialog
}

//哪些dialog实际关闭了
@Insert("onDismiss")
@TargetClass(value = "com.vallenix.android.dialog.LiveDurationDialog", scope = Scope.SELF)
fun dismissDialog(liveDialog: LiveDurationDialog, dialog: DialogInterface) {
    DialogTracker.trackDialogDismiss(liveDialog, dialog)
    LiveDurationDialog.callSuperOnDismiss(liveDialog, dialog)
}
