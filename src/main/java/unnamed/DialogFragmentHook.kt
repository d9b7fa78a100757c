/*
 * Static hooks that wrap the fragment's own create and dismiss paths with DialogTracker calls.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

/**
 * The woven dialog hooks of LoadingDialogFragment2 (as DialogHooks2 does for its dialogs): the
 * created dialog is tracked as shown once built, a dismissal is tracked before the fragment's own
 * dismissal runs.
 */
object DialogFragmentHook {

    @JvmStatic
    fun onCreateDialog(fragment: LoadingDialogFragment2, savedInstanceState: Bundle?): Dialog {
        val dialog = LoadingDialogFragment2.invokeCreateDialog(fragment, savedInstanceState)
        // Tracking runs once the dialog exists, and the same dialog is returned unchanged.
        DialogTracker.trackDialogShow(fragment, dialog)
        return dialog
    }

    @JvmStatic
    fun onDismiss(fragment: LoadingDialogFragment2, dialog: DialogInterface) {
        // The reverse order from create: tracking happens before invokeSuperDismiss.
        DialogTracker.trackDialogDismiss(fragment, dialog)
        LoadingDialogFragment2.invokeSuperDismiss(fragment, dialog)
    }
}
