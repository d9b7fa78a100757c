package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Shows the fragment of this class in this activity, or returns the one already shown. */
fun <T : Fragment> FragmentActivity.obtainFragment(clazz: Class<T>, args: Bundle? = null): T? =
    FragmentUtils.obtainFragment(this, clazz, args)

/** Removes the fragment of this class from this activity, dismissing it if it is a dialog. */
fun <T : Fragment> FragmentActivity.removeFragment(clazz: Class<T>) =
    FragmentUtils.removeFragment(this, clazz)
