/*
 * Holds Lancet hook methods that are woven into other classes. One replaces calls to
 * View.setOnClickListener so that non-null listeners are wrapped in ClickListenerWrapper. Two are
 * inserted into CompositionUnitSelectDialog's onCreateDialog and onDismiss to report shows and
 * dismissals to DialogTracker.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import me.ele.lancet.base.annotations.Insert
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

object ViewHookHelper {

    @JvmStatic
    @TargetClass("android.view.View")
    @Proxy("setOnClickListener")
    fun setClickListenerSafe(view: View, listener: View.OnClickListener?) {
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            // A null listener is passed through unchanged, which clears the click handler.
            view.setOnClickListener(listener)
        }
    }

    @JvmStatic
    @Insert("onCreateDialog")
    @TargetClass("com.bramenia.android.metis.android.bizview.question.CompositionUnitSelectDialog")
    fun onCreateDialog(
        cv: CompositionUnitSelectDialog,
        bundle: Bundle?
    ): Dialog = CompositionUnitSelectDialog.createDialogBridge(cv, bundle).also {
        DialogTracker.trackDialogShow(cv, it)
    }

    @JvmStatic
    @Insert("onDismiss")
    @TargetClass("com.bramenia.android.metis.android.bizview.question.CompositionUnitSelectDialog")
    fun onDismiss(
        cv: CompositionUnitSelectDialog,
        di: DialogInterface
    ) {
        // Tracking runs before the dialog's own dismiss handling.
        DialogTracker.trackDialogDismiss(cv, di)
        CompositionUnitSelectDialog.onDismissBridge(cv, di)
    }
}
