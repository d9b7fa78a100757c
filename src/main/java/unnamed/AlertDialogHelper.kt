/*
 * AlertDialogFragment hands its create and dismiss hooks to these functions, which call back into
 * the fragment's super implementations.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

/**
 * Where AlertDialogFragment's dialog is created and dismissed. The dialog is the base one, with
 * no title bar, so the card is the whole dialog; dismiss goes straight to the base behaviour.
 */
object AlertDialogHelper {

    @JvmStatic
    fun createDialog(fragment: AlertDialogFragment, savedInstanceState: Bundle?): Dialog {
        return AlertDialogFragment.callSuperOnCreateDialog(fragment, savedInstanceState).apply {
            // Requested on the new dialog before any content is set, as Window requires for window
            // features.
            requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        }
    }

    @JvmStatic
    fun dismiss(fragment: AlertDialogFragment, dialog: DialogInterface) {
        AlertDialogFragment.callSuperOnDismiss(fragment, dialog)
    }
}
