/*
 * Lancet hooks that wrap click listeners and report when WritingTypeDialog dialogs are created and
 * dismissed to DialogTracker.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import me.ele.lancet.base.annotations.Insert
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

open class ViewDialogHooks {

    companion object {

        @Proxy
        @TargetClass
        @JvmStatic
        fun setOnClickListenerProxy(view: View, listener: View.OnClickListener?) {
            // Non-null listeners are wrapped in ClickListenerWrapper; null is passed through, so
            // clearing a listener still works.
            if (listener != null) {
                val wrapper = ClickListenerWrapper(listener)
                view.setOnClickListener(wrapper)
            } else {
                view.setOnClickListener(listener)
            }
        }

        @Insert(value = "onCreateDialog")
        @TargetClass
        @JvmStatic
        fun onCreateDialogInsert(fragment: WritingTypeDialog, savedInstanceState: Bundle?): Dialog {
            // The dialog is built first so that DialogTracker receives the actual instance, which
            // is then returned unchanged.
            val dialog = fragment.onCreateDialog(savedInstanceState)
            DialogTracker.trackDialogShow(fragment, dialog)
            return dialog
        }

        @Insert(value = "onDismiss")
        @TargetClass
        @JvmStatic
        fun onDismissInsert(fragment: WritingTypeDialog, dialog: DialogInterface) {
            // The dismissal is tracked before the fragment's own onDismiss runs.
            DialogTracker.trackDialogDismiss(fragment, dialog)
            fragment.onDismiss(dialog)
        }
    }
}
