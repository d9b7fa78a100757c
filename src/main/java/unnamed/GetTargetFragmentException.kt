/*
 * Exception whose message names the fragment whose target fragment was requested.
 */
package unnamed

import androidx.fragment.app.Fragment

class GetTargetFragmentException(fragment: Fragment) :
    FragmentException(fragment, "Attempting to get target fragment from fragment $fragment")
