/*
 * Shows and dismisses a dialog fragment for an activity held only through a weak reference, so
 * both calls do nothing once the activity is collected. Each method picks a path by activity type:
 * a FragmentActivity goes through FragmentUtils with fragmentClass, and any other activity uses
 * the framework fragment manager with dialogClass. On the framework path the tag is the class
 * name, and it is the state the two methods share: show checks it to avoid a second dialog, and
 * dismiss finds the fragment by it.
 */
package unnamed

import android.app.Activity
import android.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

@Deprecated("")
class DialogFragmentHelper(activity: Activity?,
                           val fragmentClass: Class<out androidx.fragment.app.DialogFragment> = BaseAppDialogFragment::class.java,
                           val dialogClass: Class<out DialogFragment> = BaseMessageState::class.java,
                           callback: (DialogCallback)? = null) {

    /**
     * Weak so the helper does not keep a finished activity alive; activity reads null after
     * collection.
     */
    val activityRef = WeakReference<Activity?>(activity)

    val activity: Activity? get() = activityRef.get()


    fun show() {
        activity?.let { activity ->
            if (activity is FragmentActivity
                ) {
                val f = FragmentUtils.obtainFragment(activity, fragmentClass, null)
                val dialogFragment = f as androidx.fragment.app.DialogFragment

            } else {
                // 通过tag防止重复弹框
                val f = activity.fragmentManager.findFragmentByTag(dialogClass.name)
                if (f != null) {
                    return
                }
                val transaction = activity.fragmentManager.beginTransaction()
                // newInstance needs dialogClass to have a public no-argument constructor; a
                // failure here escapes show, which has no try block.
                val d = dialogClass.newInstance() as DialogFragment
                transaction.add(d, dialogClass.name)
                transaction.commitAllowingStateLoss()
                // Runs the add at once, so a show called right after finds the fragment by its
                // tag.
                activity.fragmentManager.executePendingTransactions()
            }
        }
    }

    fun dismiss() {
        activity?.let { activity ->
            try {
                if (activity is FragmentActivity) {
                    FragmentUtils.removeFragment(activity, fragmentClass)
                } else {
                    val f = activity.fragmentManager.findFragmentByTag(dialogClass.name)
                    f?.let {
                        if (f is DialogFragment) {
                            f.dismissAllowingStateLoss()
                        }
                        // The remove runs even when the tagged fragment is not a DialogFragment,
                        // so it is taken out either way.
                        val transaction = activity.fragmentManager.beginTransaction()
                        transaction.remove(f)
                        transaction.commit()
                    }
                }
            } catch (ignore: Throwable) {
            }
        }
    }

}
