/*
 * A route matcher that accepts any URI whose scheme PageRouter.schemeMatcher matches, and opens it
 * through Navigator.openGeneralShare with the full URI string.
 */
package unnamed

import android.net.Uri

class UriRouteHandler2 : UriRouteMatcher {
    override fun canHandle(uri: Uri): Boolean {
        return PageRouter.schemeMatcher.matches(uri.scheme)
    }

    override fun handle(routerContext: RouterContext, uri: Uri): Boolean {
        // For other schemes it returns false without navigating.
        if (canHandle(uri)) {
            Navigator.openGeneralShare(
                routerContext,
                "",
                uri.toString(),
            )
            return true
        }
        return false
    }
}
