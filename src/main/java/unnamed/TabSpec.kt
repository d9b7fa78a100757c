/*
 * Contract for a home tab bar entry; it lets the host toggle each button's checked look.
 */
package unnamed

import android.view.View
import com.bramenia.android.metis.ca.home.HomeTabType

/** One tab of the home tab bar: its type, its button view and the checked look of the button. */
interface TabSpec {
    val type: HomeTabType
    val view: View

    fun setChecked(checked: Boolean)
}
