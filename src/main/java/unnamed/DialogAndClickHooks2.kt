/*
 * Lancet hooks woven at build time. Calls to View.setOnClickListener in woven code are rerouted so
 * a non-null listener is set wrapped in ClickListenerWrapper. CompositionDefineTopicDialog's
 * onCreateDialog and onDismiss are wrapped so that DialogTracker is told about each show and
 * dismiss.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import me.ele.lancet.base.annotations.Insert
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

object DialogAndClickHooks2 {

    @JvmStatic
    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    fun proxySetOnClickListener(view: View, listener: View.OnClickListener?) {
        // Wrap a non-null listener before setting it
        val safeListener = listener?.let { ClickListenerWrapper(it) }
        // A null listener is passed through unwrapped, so clearing a listener still works.
        view.setOnClickListener(safeListener)
    }

    @JvmStatic
    @Insert(
        value = "onCreateDialog",
        mayCreateSuper = true
    )
    @TargetClass(
        value = "com.vallenix.android.essay.module.write.compositionpractice.CompositionDefineTopicDialog"
    )
    internal fun insertOnCreateDialog(activity: CompositionDefineTopicDialog, savedInstanceState: Bundle?): Dialog {
        // The dialog is created first, so DialogTracker receives the actual Dialog instance.
        val dialog = activity.onCreateDialog(savedInstanceState)
        DialogTracker.trackDialogShow(activity, dialog)
        return dialog
    }

    @JvmStatic
    @Insert(
        "onDismiss"
    )
    @TargetClass(value = "com.vallenix.android.essay.module.write.compositionpractice.CompositionDefineTopicDialog")
    internal fun insertOnDismiss(dialog: CompositionDefineTopicDialog, dialogInterface: DialogInterface) {
        // The dismiss is tracked before the dialog's own onDismiss runs.
        DialogTracker.trackDialogDismiss(dialog, dialogInterface)
        dialog.onDismiss(dialogInterface)
    }
}
