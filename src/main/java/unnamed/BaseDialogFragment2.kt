package unnamed

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Base of the app's plain dialog fragments (loading, login, upgrade): a title for subclasses that
 * show one, and whether back cancels the dialog (argument [ARG_CANCELABLE], default true).
 */
open class BaseDialogFragment2 : DialogFragment() {
    open val isDialogCancelable: Boolean
        get() = arguments?.getBoolean(ARG_CANCELABLE, true) ?: true

    open fun getTitle(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = isDialogCancelable
    }

    companion object {
        const val ARG_CANCELABLE = "ARG_CANCELABLE"
    }
}
