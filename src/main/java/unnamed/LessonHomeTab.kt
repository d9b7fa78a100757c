/*
 * A web-view home tab of type Lectio whose page URL is rebuilt on every read.
 */
package unnamed

import com.bramenia.android.metis.ca.home.HomeTabType

/**
 *@description: 我的课程
 */
class LessonHomeTab : BaseWebViewFragment() {

    override val tabType: HomeTabType
        get() = HomeTabType.Lectio

    override val url: String
        get() {
            return HostConfig.metisBaseUrl + "" + getLessonPath()
        }

    fun getLessonPath() : String {
        // For example, the prefix h5 gives /h5/#/my-lesson, which is appended to metisBaseUrl.
        return "/" + AppContainer.config.h5UrlPrefix + "/#/my-lesson"
    }
}
