/*
 * Describes the live-class home tab to TabFactory: its HomeTabView with two icons and a label, its
 * HomeTabType, the fragment class it shows, and whether it is enabled, which FeatureConfigHelper
 * decides.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.bramenia.android.metis.ca.home.HomeTabType

class LiveHomeTab : TabFactory() {

    override fun createTabView(context: Context): TabSpec {
        return HomeTabView(
            context, getTabType(),
            R.drawable.icon_home_tab_stu_live_default, R.drawable.icon_home_tab_stu_live, "直播课"
        )
    }

    override fun getTabType(): HomeTabType = HomeTabType.Live
    override fun getFragmentClass(): Class<out Fragment> = LiveMainFragment::class.java
    override fun isEnabled(): Boolean = FeatureConfigHelper.isLiveTabEnabled()
}
