/*
 * Base pager adapter that remembers the selected tab. selectedPosition starts at 0 and changes
 * only through setCurrentPosition, which stores the value as given.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** A FragmentPagerAdapter for a tab bar: the host tells it which tab position is selected. */
abstract class TabFragmentPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {
    var selectedPosition: Int = 0
        private set

    fun setCurrentPosition(position: Int) {
        selectedPosition = position
    }
}
