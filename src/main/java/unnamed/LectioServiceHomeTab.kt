/*
 * Home tab factory entry that returns the Lectio tab type, names LessonHomeTab as the fragment to
 * show, builds a tab view from a default and a selected icon plus a label, and reports itself
 * enabled only when FeatureConfigHelper does.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.bramenia.android.metis.ca.home.HomeTabType

class LectioServiceHomeTab : TabFactory() {

    override fun getTabType(): HomeTabType {
        return HomeTabType.Lectio
    }

    override fun getFragmentClass(): Class<out Fragment> {
        return LessonHomeTab::class.java
    }

    override fun createTabView(context: Context): TabSpec {
        val iconNormal: Int
        val iconSelected: Int
        iconNormal = R.drawable.icon_home_tab_service_default
        iconSelected = R.drawable.icon_home_tab_service
        val name = "课后服务"
        // The tab type is taken from getTabType, so the view and the factory always report the
        // same type.
        return HomeTabView(context, getTabType(), iconNormal, iconSelected, name)
    }

    override fun isEnabled(): Boolean {
        return FeatureConfigHelper.isLectioTabEnabled()
    }
}
