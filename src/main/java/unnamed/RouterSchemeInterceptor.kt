/*
 * Wraps a router and rewrites URIs whose scheme equals this interceptor's title into the wrapped
 * router's scheme before checking or handling them.
 */
package unnamed

import android.net.Uri

/**
 * 改写 scheme，重定向路由
 */
abstract class RouterSchemeInterceptor(realRouter: Router) : RouterDelegate(realRouter) {

    /** The scheme this interceptor takes and rewrites to the wrapped router's. */
    abstract override val title: String

    final override fun canHandle(uri: Uri): Boolean {
        return realRouter.canHandle(rewriteScheme(uri))
    }

    final override fun handle(routerContext: RouterContext, uri: Uri): Boolean {
        return realRouter.handle(routerContext, rewriteScheme(uri))
    }

    private fun rewriteScheme(uri: Uri): Uri {
        var targetUri = uri
        if (title.equals(uri.scheme, ignoreCase = true)) {
            targetUri = Uri.parse(uri.toString().replace(title, realRouter.title, ignoreCase = false))
        }
        return targetUri
    }
}
