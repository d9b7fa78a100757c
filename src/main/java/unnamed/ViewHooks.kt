/*
 * Lancet hooks: the View.setOnClickListener proxy swaps a non-null listener for a
 * ClickListenerWrapper around it. The BaseDialogFragment inserts report each dialog's creation and
 * dismissal to DialogTracker.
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

internal open class ViewHooks {

    companion object {

        @Proxy("setOnClickListener")
        @TargetClass(value = "android.view.View", scope = Scope.SELF)
        @JvmStatic
        fun setClickListenerHook(view: View, listener: View.OnClickListener?) {
            if (listener != null) {
                view.setOnClickListener(ClickListenerWrapper(listener))
            } else {
                // A null listener passes through unchanged, so clearing a click listener keeps
                // working.
                view.setOnClickListener(listener)
            }
        }

        @Insert(value = "onCreateDialog")
        @TargetClass(value = "com.vallenix.android.common.viewbinding.stateful.BaseDialogFragment", scope = Scope.SELF)
        @JvmStatic
        fun onCreateDialog(fragment: BaseDialogFragment, savedInstanceState: Bundle?): Dialog {
            // The dialog is created first so the tracker receives the same instance that is
            // returned.
            val dialog = fragment.onCreateDialog(savedInstanceState)
            DialogTracker.trackDialogShow(fragment, dialog)
            return dialog
        }

        @Insert(value = "onDismiss")
        @TargetClass(value = "com.vallenix.android.common.viewbinding.stateful.BaseDialogFragment", scope = Scope.SELF)
        @JvmStatic
        fun onDialogDismiss(fragment: BaseDialogFragment, dialog: DialogInterface) {
            // Tracking runs before the fragment's dismiss handling.
            DialogTracker.trackDialogDismiss(fragment, dialog)
            fragment.onDismiss(dialog)
        }
    }
}
