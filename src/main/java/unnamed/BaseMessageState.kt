/*
 * Builds a new ProgressDialog on the fragment's activity each time the dialog is created, with the
 * text taken from the subclass's message().
 */
package unnamed

import android.app.Dialog
import android.app.DialogFragment
import android.app.ProgressDialog
import android.os.Bundle

/**
 * A platform dialog fragment showing a progress message; DialogFragmentHelper shows it on hosts
 * that are not FragmentActivities. Subclasses give the text.
 */
@Suppress("DEPRECATION")
abstract class BaseMessageState : DialogFragment() {
    abstract fun message(): String

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ProgressDialog(activity).apply {
            setMessage(message())
            setCancelable(false)
        }
}
