/*
 * Exposes the AndroidX Fragment class through a ClassProvider.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentClassProvider : ClassProvider {
    val fragmentClass = Fragment::class.java
}
