/*
 * Static entry points the download sheet calls in place of its own overrides; each one pairs a
 * tracker call with the fragment's superclass behaviour.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

/**
 * Hooks of the report download sheet: its buttons get the wrapped click listener, and its dialog
 * is reported shown when created and dismissed when closed, around the sheet's own handling.
 */
object DownloadDialogHooks {

    @JvmStatic
    fun setOnSafeClickListener(view: View, listener: View.OnClickListener?) {
        // Delegates to the top-level setSafeClickListener; a null listener is passed through as
        // is.
        setSafeClickListener(view, listener)
    }

    @JvmStatic
    fun createDialogTracked(fragment: CorrectDetailDownloadDialog, savedInstanceState: Bundle?): Dialog {
        val dialog = fragment.callSuperOnCreateDialog(savedInstanceState)
        DialogTracker.trackDialogShow(fragment, dialog)
        return dialog
    }

    @JvmStatic
    fun onDialogDismissed(fragment: CorrectDetailDownloadDialog, dialog: DialogInterface) {
        // Tracking runs before the superclass dismiss handling, the reverse of creation, where the
        // superclass runs first.
        DialogTracker.trackDialogDismiss(fragment, dialog)
        fragment.callSuperOnDismiss(dialog)
    }
}
