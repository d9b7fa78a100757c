package unnamed

import androidx.fragment.app.Fragment

/**
 * Raised when a fragment's user visible hint is set; it keeps the requested value for reporting.
 */
class SetUserVisibleHintViolation(
    fragment: Fragment,
    /** Returns the value of [Fragment.setUserVisibleHint] which resulted in the violation. */
    val isVisibleToUser: Boolean,
) : FragmentStateException(
        fragment,
        "Attempting to set user visible hint to $isVisibleToUser for fragment $fragment",
    )
