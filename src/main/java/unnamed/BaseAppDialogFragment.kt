/*
 * Subclasses override the defaults of being cancelable and having an empty title; this class
 * applies neither itself.
 */
package unnamed

import androidx.fragment.app.DialogFragment

/**
 * Base of the app's plain dialog fragments (loading, login, upgrade): a title for subclasses that
 * show one, and whether back may cancel the dialog.
 */
open class BaseAppDialogFragment : DialogFragment() {
    open val isDialogCancelable: Boolean = true

    open fun getTitle(): String = ""
}
