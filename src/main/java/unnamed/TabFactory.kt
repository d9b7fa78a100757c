/*
 * Describes one home tab by its view, type, fragment class and enabled flag. createFragment
 * creates the class through reflection, so it needs a public constructor with no arguments.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.bramenia.android.metis.ca.home.HomeTabType

abstract class TabFactory {
    abstract fun createTabView(context: Context): TabSpec
    abstract fun getTabType(): HomeTabType
    abstract fun getFragmentClass(): Class<out Fragment>
    abstract fun isEnabled(): Boolean
    fun createFragment(): Fragment {
        return getFragmentClass().newInstance()
    }
}
