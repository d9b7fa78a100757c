/*
 * Defines the Me home tab, which is always enabled, shows a view with two icons and a fixed title,
 * and opens MyFragment.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.bramenia.android.metis.ca.home.HomeTabType

class MeTab : TabFactory() {

    override fun createTabView(context: Context): TabSpec {
        // The view uses getTabType(), so it and the factory report the same HomeTabType.
        return HomeTabView(
            context,
            getTabType(),
            R.drawable.icon_home_tab_stu_me_default,
            R.drawable.icon_home_tab_stu_me,
            "我的"
        )
    }

    override fun getTabType() = HomeTabType.Me

    override fun getFragmentClass(): Class<out Fragment> = MyFragment::class.java

    override fun isEnabled() = true
}
