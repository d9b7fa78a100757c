/*
 * Both paths key the dialog by its class name, so a later findFragmentByTag with that name finds
 * it.
 */
package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows a dialog fragment in a fragment manager, tagged with its class name. With allowStateLoss
 * the transaction is committed even after the host saved its state (where show() would throw);
 * a manager that is already destroyed shows nothing.
 */
object FragmentShowHelper {

    @JvmStatic
    fun show(fm: FragmentManager, dialog: DialogFragment, allowStateLoss: Boolean) {
        if (fm.isDestroyed) return
        val tag = dialog.javaClass.name
        if (allowStateLoss) {
            // Adding with no container id is how a dialog fragment is shown here, the same kind of
            // transaction show() builds.
            fm.beginTransaction().add(dialog, tag).commitAllowingStateLoss()
        } else {
            dialog.show(fm, tag)
        }
    }
}
