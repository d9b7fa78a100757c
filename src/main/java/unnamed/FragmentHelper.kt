/*
 * Adds and removes fragments on an activity, using each fragment class's name as its transaction
 * tag so later calls can find it. showFragment returns any fragment already under that tag instead
 * of adding a second one. Otherwise it creates a fragment with the no-arg constructor, writes the
 * activity's hash into its arguments and commits at once. Failures are logged through
 * SwitchableLog and not rethrown.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.JvmStatic

object FragmentHelper {
  @JvmStatic
  fun <T : Fragment> removeFragment(activity: FragmentActivity, clazz: Class<T>) {
    // Returns early, so no transaction is committed on a destroyed or finishing activity.
    if (activity.isDestroyed || activity.isFinishing) return
    try {
      val fragment = activity.supportFragmentManager.findFragmentByTag(clazz.name)
      if (fragment != null) {
        if (fragment is DialogFragment) {
          fragment.dismissAllowingStateLoss()
        }
        activity.supportFragmentManager.beginTransaction().let { transaction ->
          transaction.remove(fragment)
          // Uses commit, which throws IllegalStateException after the activity state is saved; the
          // catch below logs that.
          transaction.commit()
        }
      }
    } catch (t: Throwable) {
      SwitchableLog.logThrowable(activity, t);
    }
  }

  @JvmStatic
  fun <T : Fragment> showFragment(activity: FragmentActivity, clazz: Class<T>, args: Bundle?): T? {
    var p = args
    if (p == null) {
      p = Bundle()
    }
    var fragment: T? = null
    try {
      val existFragment = activity.supportFragmentManager.findFragmentByTag(clazz.name)
      if (existFragment != null) {
        // Returns the fragment already under this tag; the given args are not applied to it.
        @Suppress("UNCHECKED_CAST")
        return existFragment as T
      }

      fragment = clazz.newInstance()
      putComponentHash(p, activity)
      fragment!!.arguments = p
      val transaction = activity.supportFragmentManager.beginTransaction()
      if (fragment is DialogFragment) {
        transaction.add(fragment, clazz.name)
      } else {
        transaction.add(android.R.id.content, fragment, clazz.name)
      }
      transaction.commitAllowingStateLoss()
      // Runs the add now, so the fragment is attached when it is returned and a repeated call
      // finds it by tag.
      activity.supportFragmentManager.executePendingTransactions()
    } catch (e: Exception) {
      SwitchableLog.logException(activity, e)
      fragment = null
    }
    return fragment
  }


  fun putComponentHash(bundle: Bundle, activity: FragmentActivity) {
    bundle.putInt("component_hash", activity.hashCode())
  }
}
