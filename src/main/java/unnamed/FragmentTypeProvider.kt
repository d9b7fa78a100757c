/*
 * Reports the base Fragment class as the fragment type it provides.
 */
package unnamed

import androidx.fragment.app.Fragment

internal class FragmentTypeProvider : FragmentSource {
    @JvmField
    val fragmentClass: Class<out Fragment> = Fragment::class.java
}
