/*
 * Lancet hooks: call sites of View.setOnClickListener go through setSafeClickListener, which wraps
 * non-null listeners in ClickListenerWrapper; CompositionKeypointDialog's onCreateDialog and
 * onDismiss report to DialogTracker.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import me.ele.lancet.base.annotations.Insert
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

/**
 * Lancet Hook：包装点击监听，并跟踪 Dialog 的创建与关闭。
 */
object DialogClickHooks {

    // ==================== Click Hooks ====================

    @JvmStatic
    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    fun setSafeClickListener(view: View, listener: View.OnClickListener?) {
        // Null goes straight through, so clearing a listener still leaves the view with none.
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            view.setOnClickListener(listener)
        }
    }

    // ==================== DialogFragment tracking ====================

    @JvmStatic
    @Insert("onDismiss")
    @TargetClass("unnamed.CompositionKeypointDialog")
    fun onDismiss(host: CompositionKeypointDialog, dialogInterface: DialogInterface) {
        // Dismissal is recorded before the host's own onDismiss handling runs.
        DialogTracker.trackDialogDismiss(host, dialogInterface)
        host.onDismiss(dialogInterface)
    }

    @JvmStatic
    @Insert("onCreateDialog")
    @TargetClass("unnamed.CompositionKeypointDialog")
    fun onCreateDialog(host: CompositionKeypointDialog, bundle: Bundle?): Dialog {
        val dialog = host.onCreateDialog(bundle)
        // Tracked after the host builds it, so the tracker gets the returned instance.
        DialogTracker.trackDialogShow(host, dialog)
        return dialog
    }
}
