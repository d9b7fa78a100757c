/*
 * Delegates canHandle and handle to the wrapped router after swapping the URI's host for
 * RouterConfig.routerHost; title is passed straight through.
 */
package unnamed

import android.net.Uri

abstract class HostReplacingRouter(realRouter: Router) : RouterDelegate(realRouter) {

    override val title: String
        get() = realRouter.title

    override fun canHandle(uri: Uri): Boolean {
        return realRouter.canHandle(rewriteHost(uri))
    }

    override fun handle(routerContext: RouterContext, uri: Uri): Boolean {
        return realRouter.handle(routerContext, rewriteHost(uri))
    }

    fun rewriteHost(uri: Uri): Uri {
        val tmpHost = uri.host
        // Only URIs with both a non-blank host and path change; the first match of the host text
        // in the whole string is replaced.
        if (!tmpHost.isNullOrBlank() && !uri.path.isNullOrBlank()) {
            return Uri.parse(uri.toString().replaceFirst(tmpHost, RouterConfig.routerHost))
        }

        return uri
    }
}
