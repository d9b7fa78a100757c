/*
 * Holds the base Fragment class as its fragmentClass value.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentClassHolder() : ClassSource
{
    val fragmentClass: Class<out Fragment> = Fragment::class.java
}
