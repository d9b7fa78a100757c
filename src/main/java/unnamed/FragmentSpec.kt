/*
 * Describes a fragment source whose defaults are the base Fragment class and no items.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentSpec : FragmentSource {
    val fragmentClass: Class<out Fragment> = Fragment::class.java
    val items: List<Any> = emptyList()
}
