/*
 * Fragment state exception whose message embeds the fragment's toString for retain-instance
 * attempts.
 */
package unnamed

import androidx.fragment.app.Fragment

class RetainInstanceException(fragment: Fragment) :
    FragmentStateException2(fragment, "Attempting to set retain instance for fragment $fragment")
