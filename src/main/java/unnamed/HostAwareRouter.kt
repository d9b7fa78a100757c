package unnamed

import android.net.Uri

/**
 * A router wrapper that puts the real router's host into uris
 * that carry no path.
 *
 */
@Deprecated(message = "Will be removed in future")
class HostAwareRouter(realRouter: Router) : RouterDelegate(realRouter) {

    override fun canHandle(uri: Uri): Boolean {
        val routerUri = appendRouterHost(uri)
        return realRouter.canHandle(routerUri)
    }

    override fun handle(routerContext: RouterContext, uri: Uri): Boolean {
        val routerUri = appendRouterHost(uri)
        return realRouter.handle(routerContext, routerUri)
    }

    private fun appendRouterHost(uri: Uri): Uri {
        // The host comes from the wrapped router's displayText.
        val hostAppId = realRouter.getDisplayText()
        // Uris that already have a path, or a blank host, pass through unchanged.
        return if (hostAppId.isNullOrBlank() || !uri.path.isNullOrBlank()) {
            uri
        } else {
            val uriStr = uri.toString()
            val routerUriWithHost = uriStr.replace("://", "://$hostAppId/")
            Uri.parse(routerUriWithHost)
        }
    }

    override val title: String get() = realRouter.title
}
