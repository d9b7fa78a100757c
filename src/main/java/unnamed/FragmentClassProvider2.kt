/*
 * Supplies the base Fragment class as the fragment class for ClassProvider.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentClassProvider2 : ClassProvider {
    @JvmField
    val fragmentClass: Class<out Fragment> = Fragment::class.java
}
