/*
 * A web view tab for homework whose URL is the metis base URL plus a route that depends on the
 * user's role.
 */
package unnamed

import com.bramenia.android.metis.ca.home.HomeTabType

class HomeworkTab : BaseWebViewFragment() {
    override val tabType: HomeTabType
        get() = HomeTabType.Homework

    override val url: String
        get() {
            val baseUrl = HostConfig.metisBaseUrl
            return baseUrl + buildHomeworkPath()
        }

    fun buildHomeworkPath(): String {
        // Teachers get /<prefix>/#/tea-homework and everyone else gets
        // /<prefix>/#/new-homework/list, with prefix taken from h5UrlPrefix.
        return if (AppContainer.isTeacher()) {
            "/${AppContainer.config.h5UrlPrefix}/#/tea-homework"
        } else {
            "/${AppContainer.config.h5UrlPrefix}/#/new-homework/list"
        }
    }
}
