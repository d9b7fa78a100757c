/*
 * Describes the composition home tab: the fragment it opens, how its tab view looks and whether it
 * shows at all. The fragment and the label are chosen from AppContainer each time they are asked
 * for. Teachers get TeacherCompositionFragment and everyone else gets StuAICompositionFragment,
 * and the alternate edition shows a different name. When the tab becomes selected, its badge goes
 * through TabBadgeManager. TabReportCallback builds a log entry only when the tab becomes the
 * current one.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.bramenia.android.metis.ca.home.HomeTabType
import com.bramenia.android.metis.ca.home.composition.stu.StuAICompositionFragment
import kotlin.Unit

class CompositionTabFactory: TabFactory() {

    override fun getTabType() = HomeTabType.Composition

    override fun getFragmentClass(): Class<out Fragment> {
        return if (AppContainer.isTeacher()) {
            TeacherCompositionFragment::class.java
        } else {
            StuAICompositionFragment::class.java
        }
    }

    override fun createTabView(context: Context): TabSpec {
        return HomeTabView(
                context = context,
                homeTabType = getTabType(),
                iconResDefault = DrawableResIds.icon_home_tab_stu_thoth_default,
                iconAnimRes = DrawableResIds.icon_home_tab_stu_thoth,
                name = if (AppContainer.isAlternateEdition()) "写作伙伴" else "作文星",
                onCheckedChangedListener = TabReportCallback,
                onTabVisibilityChange = { isSelected: Boolean ->
                    if (isSelected) {
                        // Only the selected case reaches the badge manager; losing visibility does
                        // nothing here.
                        TabBadgeManager.onTabReselected(getTabType())
                    }
                }
        )
    }

    /**
     * Whether the tab appears at all depends on FeatureConfigHelper.
     */
    override fun isEnabled(): Boolean = FeatureConfigHelper.isThothCompositionTabEnabled()

    object TabReportCallback : (Boolean)->Unit {
        fun reportTabSwitch(isCurrentTab: Boolean) {
            if (isCurrentTab) {
                FrogLoggerProvider.createLogger().withValues(CompositionArgs.create())
            }
        }
        override fun invoke(isCurrentTab: Boolean) {
            reportTabSwitch(isCurrentTab)
        }
    }
}
