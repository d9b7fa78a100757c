/*
 * Raised when a fragment is added through a <fragment> tag; it keeps the target container, which
 * may be null.
 */
package unnamed

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class FragmentTagUsageException(
        fragment: Fragment,
        container: ViewGroup?
) : FragmentStateException(fragment, "Attempting to use <fragment> tag to add fragment $fragment to container $container") {

    val container = container
}
