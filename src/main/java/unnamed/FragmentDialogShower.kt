/*
 * Callable statically from Java; it returns Unit either way, so a caller cannot tell whether the
 * dialog was shown or skipped.
 */
package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/** Shows a dialog fragment on an activity, tagged with its class name; nothing happens once the activity is ending. */
object FragmentDialogShower {
    @JvmStatic
    fun show(activity: FragmentActivity, dialog: DialogFragment) {
        if (activity.isFinishing || activity.isDestroyed) return
        dialog.show(activity.supportFragmentManager, dialog.javaClass.name)
    }
}
