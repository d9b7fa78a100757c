package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/** Shows [dialog] on [activity]'s fragment manager, tagged with the dialog's class name. */
fun showDialogFragment(activity: FragmentActivity, dialog: DialogFragment) {
    dialog.show(activity.supportFragmentManager, dialog.javaClass.name)
}

/** Shows this dialog on [activity], tagged with its class name. */
fun DialogFragment.showIn(activity: FragmentActivity) = showDialogFragment(activity, this)
