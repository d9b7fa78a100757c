package unnamed

import android.net.Uri

/**
 * 改写 scheme，重定向路由
 */
abstract class RouterSchemeInterceptor(realRouter: CombinedCallbacks) : RouterDelegate(realRouter) {

    abstract override val scheme: String

    /**
     * Both checks and handling see the rewritten uri, so they always agree.
     */
    final override fun canHandle(uri: Uri): Boolean {
        return router.canHandle(rewriteScheme(uri))
    }

    final override fun handle(routerContext: RouterContext, uri: Uri): Boolean {
        return router.handle(routerContext, rewriteScheme(uri))
    }

    private fun rewriteScheme(uri: Uri): Uri {
        var targetUri = uri
        // Only the scheme comparison ignores case; the replace below is case sensitive and
        // replaces every occurrence in the whole uri string.
        if (scheme.equals(uri.scheme, ignoreCase = true)) {
            targetUri = Uri.parse(uri.toString().replace(scheme, router.scheme, ignoreCase = false))
        }
        return targetUri
    }
}
