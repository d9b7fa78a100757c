/*
 * Holds no matching logic itself: an implementation supplies just these two values for the code
 * that applies the filter.
 */
package unnamed

import androidx.fragment.app.Fragment

/**
 * Picks the pages (fragments) a page filter covers: fragments of [fragmentClass], except those
 * listed in [excludedObjects].
 */
interface FragmentFilter {
    val excludedObjects: List<Any>
    val fragmentClass: Class<out Fragment>
}
