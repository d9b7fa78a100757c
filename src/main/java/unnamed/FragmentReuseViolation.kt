/*
 * Builds an error that names a fragment and the ID it had before, and keeps that ID in b.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentReuseViolation(fragment: Fragment, previousFragmentId: String) :
    lx7(fragment, "Attempting to reuse fragment $fragment with previous ID $previousFragmentId") {
    @JvmField
    val b: String = previousFragmentId
}
