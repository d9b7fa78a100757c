/*
 * Contract for deriving a string key for a fragment or activity screen from its host and argument
 * bundle.
 */
package unnamed

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface ScreenKeyProvider {
    fun getFragmentKey(fragmentManager: FragmentManager, fragment: Fragment, args: Bundle): String

    fun getActivityKey(activity: Activity, args: Bundle): String
}
