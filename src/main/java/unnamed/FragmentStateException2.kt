package unnamed

import androidx.fragment.app.Fragment

/**
 * Abstract FragmentStateException subtype that passes fragment and message unchanged to its
 * parent.
 */
abstract class FragmentStateException2(fragment: Fragment, message: String?) :
    FragmentStateException(fragment, message)
