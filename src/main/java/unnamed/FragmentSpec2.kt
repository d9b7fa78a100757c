/*
 * A ConfigItem whose items list is always empty and whose fragment class is the base Fragment.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentSpec2 : ConfigItem {
    val items: List<Any>
    val fragmentClass: Class<out Fragment>

    init {
        this.items = emptyList()
        this.fragmentClass = Fragment::class.java
    }
}
