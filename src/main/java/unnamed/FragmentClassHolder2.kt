/*
 * Owner whose fragmentClass always reports the base Fragment class itself.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentClassHolder2 : FragmentClassOwner {
    val fragmentClass: Class<out Fragment> = Fragment::class.java
}
