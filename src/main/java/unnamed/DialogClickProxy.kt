/*
 * Lancet hooks that wrap non-null click listeners set through View.setOnClickListener in
 * ClickListenerWrapper. They also add DialogTracker reporting to CompositionOutlineDialog's
 * onCreateDialog and onDismiss, so show and dismiss events are recorded with the fragment and its
 * dialog.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import me.ele.lancet.base.annotations.Insert
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

object DialogClickProxy {

    /**
     * 替换 setOnClickListener(...)
     */
    @Proxy("setOnClickListener")
    @JvmStatic
    @TargetClass(value = "android.view.View")
    fun setGuardedClickListener(view: View, listener: View.OnClickListener?) {
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            view.setOnClickListener(listener)
        }
    }

    /**
     * 在 onCreateDialog() 中插入代码，用于检测 Dialog 创建
     */
    @Insert(value = "onCreateDialog")
    @JvmStatic
    @TargetClass("unnamed.CompositionOutlineDialog")
    fun onDialogCreated(dialogFragment: CompositionOutlineDialog, savedInstanceState: Bundle?): Dialog {
        // The dialog is created first, so the tracker receives the actual instance that is then
        // returned.
        val result = dialogFragment.onCreateDialog(savedInstanceState)
        DialogTracker.trackDialogShow(dialogFragment, result)
        return result
    }

    /**
     * 在 onDismiss() 方法入口插入代码，用于检测 Dialog 消失
     */
    @Insert(value = "onDismiss")
    @JvmStatic
    @TargetClass("unnamed.CompositionOutlineDialog")
    fun onDialogDismissed(dialogFragment: CompositionOutlineDialog, dialog: DialogInterface) {
        // Dismissal is reported before the fragment's onDismiss runs.
        DialogTracker.trackDialogDismiss(dialogFragment, dialog)
        dialogFragment.onDismiss(dialog)
    }

}
