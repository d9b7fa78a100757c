/*
 * Adds the homework tab to the home screen. createTabView builds its view from the tab type, two
 * icons and the label "作业", getFragmentClass names the fragment that fills it, and isEnabled lets
 * the feature config decide whether it appears.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.bramenia.android.metis.ca.home.HomeTabType

/**
 * Home tab for homework (the web homework list); shown when the homework tab is configured.
 */
class SequenceLessonTabFactory : TabFactory() {

    override fun createTabView(context: Context): TabSpec {
        return HomeTabView(
            context, getTabType(),
            R.drawable.icon_home_tab_stu_homework_default, R.drawable.icon_home_tab_stu_homework, "作业"
        )
    }

    override fun getTabType(): HomeTabType = HomeTabType.Homework
    override fun getFragmentClass(): Class<out Fragment> = HomeworkTab::class.java
    override fun isEnabled(): Boolean = FeatureConfigHelper.isHomeworkTabEnabled()
}
