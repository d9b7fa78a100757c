/*
 * showDialog returns the fragment already under the tag if there is one; otherwise it creates and
 * shows a new one.
 */
package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/** Shows and dismisses a dialog fragment by its class; the class name is the fragment tag, so one of each is shown. */
object DialogHelper {
    @JvmStatic fun showDialog(activity: FragmentActivity, clazz: Class<out DialogFragment>): DialogFragment? {
        val fm = activity.supportFragmentManager
        // Returns null when the activity is finishing or its state is saved, where a commit would
        // throw.
        if (activity.isFinishing || fm.isStateSaved) return null
        (fm.findFragmentByTag(clazz.name) as? DialogFragment)?.let { return it }
        // Reflection needs a no-argument constructor.
        return clazz.getDeclaredConstructor().newInstance().also { it.show(fm, clazz.name) }
    }

    /**
     * Allows state loss, so it also works after state is saved; if no fragment has the tag,
     * nothing happens.
     */
    @JvmStatic fun dismissDialog(activity: FragmentActivity, clazz: Class<out DialogFragment>) {
        (activity.supportFragmentManager.findFragmentByTag(clazz.name) as? DialogFragment)?.dismissAllowingStateLoss()
    }
}
