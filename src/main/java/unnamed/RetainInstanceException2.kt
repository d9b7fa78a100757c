/*
 * Fragment state error reporting a request for a fragment's retain instance.
 */
package unnamed

import androidx.fragment.app.Fragment

class RetainInstanceException2(
    fragment: Fragment,
) : FragmentStateException2(fragment, "Attempting to get retain instance for fragment $fragment")
