/*
 * Finds, creates and removes fragments in an activity's support fragment manager, using the
 * fragment class name as the tag so that obtainFragment can reuse an instance already added. In a
 * destroyed or finishing activity, each method that checks this does nothing or returns null.
 * Failures are logged through SwitchableLog instead of being thrown. isStateSavedFlag decides
 * whether obtainFragment may flush pending transactions at once.
 */
package unnamed

import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

object FragmentUtils {
    @JvmStatic
    fun <T : Fragment> removeFragment(activity: FragmentActivity, clazz: Class<T>) {
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        try {
            val fragment =
                activity.getSupportFragmentManager().findFragmentByTag(clazz.getName())
            if (fragment != null) {
                // A dialog is dismissed first, and the same fragment is then removed in its own
                // transaction.
                if (fragment is DialogFragment) {
                    fragment.dismissAllowingStateLoss()
                }
                activity.getSupportFragmentManager().beginTransaction()
                    .remove(fragment)
                    .commit()
            }
        } catch (t: Throwable) {
            SwitchableLog.logThrowable(activity, t)
        }
    }

    @JvmStatic
    fun <T : Fragment> obtainFragment(
        activity: FragmentActivity,
        clazz: Class<T>,
        args: Bundle? = null
    ): T? {
        if (activity.isDestroyed || activity.isFinishing) {
            return null
        }
        try {
            val fragment =
                activity.getSupportFragmentManager().findFragmentByTag(clazz.getName()) as T?
            if (fragment != null) {
                // An already tagged fragment is returned as it is, and args are ignored in that
                // case.
                return fragment
            }
            // This needs a no-argument constructor; without one, reflection throws and the method
            // logs the error and returns null.
            val instance = clazz.getDeclaredConstructor().newInstance()
                ?: return null
            val bundle = (if (args != null) args else Bundle())!!
            // When args is given, that same Bundle is changed and attached, so the caller's Bundle
            // gains the component_hash key.
            putActivityHash(bundle, activity)
            instance.setArguments(bundle)
            val fragmentTransaction =
                activity.getSupportFragmentManager().beginTransaction()
            if (instance is DialogFragment) {
                // show() adds the dialog under the tag and commits the transaction itself.
                instance.show(fragmentTransaction, clazz.getName())
            } else {
                // A plain fragment is placed over the activity's whole content view.
                fragmentTransaction.add(android.R.id.content, instance, clazz.getName())
                fragmentTransaction.commitAllowingStateLoss()
            }
            val fm = activity.getSupportFragmentManager()
            // Flushing attaches the fragment before it is returned. It is skipped when the flag
            // reads true or cannot be read.
            if (!isStateSavedFlag(fm)) {
                activity.getSupportFragmentManager().executePendingTransactions()
            }
            return instance
        } catch (e: Exception) {
            SwitchableLog.logException(activity, e)
        }
        return null
    }

    // Reads the manager's internal flag "b" reflectively; assumes it is set when unreadable
    fun isStateSavedFlag(fm: FragmentManager): Boolean {
        return try {
            val field = FragmentManager::class.java.getDeclaredField("b")
            field.setAccessible(true)
            field.getBoolean(fm)
        } catch (e: Exception) {
            // A failed read counts as saved, which makes obtainFragment skip
            // executePendingTransactions.
            true
        }
    }

    fun <T : Fragment> hasFragment(
        activity: FragmentActivity,
        clazz: Class<T>
    ): Boolean {
        return try {
            activity.getSupportFragmentManager().findFragmentByTag(clazz.getName()) != null
        } catch (e: Exception) {
            false
        }
    }

    fun putActivityHash(bundle: Bundle, activity: FragmentActivity) {
        // Key component_hash holds activity.hashCode(); obtainFragment writes it into every bundle
        // it attaches.
        bundle.putInt("component_hash", activity.hashCode())
    }
}
