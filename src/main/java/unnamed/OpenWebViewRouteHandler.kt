/*
 * Route for "/openWebView" that reads page options from the uri's query and passes them to
 * Navigator.openGeneralShare, always reporting the route as handled.
 */
package unnamed

import android.net.Uri

/**
 * 打开一个 WebView 页面，参数取自 uri 的 query
 */
class OpenWebViewRouteHandler : UriRoute("/openWebView") {

    override fun handleRoute(routerContext: RouterContext, uri: Uri): Boolean {
        val url: String? = uri.getQueryParameter("url")
        // A missing title becomes empty, while url and loadingType stay null when absent.
        val title: String = uri.getQueryParameter("title") ?: ""
        // Absent flags take the given default. A present flag is false only for "false" or "0", so
        // hideNavigation=1 gives true.
        val hideNavigation: Boolean = uri.getBooleanQueryParameter("hideNavigation", false)
        val hideStatusBar: Boolean = uri.getBooleanQueryParameter("hideStatusBar", false)
        val autoHideLoading: Boolean = uri.getBooleanQueryParameter("autoHideLoading", true)
        val loadingType: String? = uri.getQueryParameter("loadingType")

        Navigator.openGeneralShare(
            context = routerContext,
            title = title,
            url = url,
            hideNavigation = hideNavigation,
            hideStatusBar = hideStatusBar,
            autoHideLoading = autoHideLoading,
            loadingType = loadingType
        )
        return true
    }

    override fun getDisplayText(): String = "hostAny"
}
