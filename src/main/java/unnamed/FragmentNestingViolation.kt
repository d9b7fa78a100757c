/*
 * Exception describing a fragment nested in a parent fragment's view container without the
 * parent's childFragmentManager; it keeps the expected parent and the container id.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentNestingViolation(
    fragment: Fragment,
    val expectedParentFragment: Fragment,
    val containerId: Int
) : FragmentStateException(
    fragment,
    "Attempting to nest fragment $fragment within the view of parent fragment $expectedParentFragment" +
            " via container with ID $containerId without using parent's childFragmentManager"
)
