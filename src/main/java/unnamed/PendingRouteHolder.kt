/*
 * Keeps one route to open later; navigatePending opens it at most once and skips null or blank
 * values.
 */
package unnamed

object PendingRouteHolder {

    private var pendingRoute: String? = null

    fun setPendingRoute(uri: String?) {
        pendingRoute = uri
    }

    fun navigatePending(routerContext: RouterContext) {
        val route = pendingRoute
        if (!route.isNullOrBlank()) {
            // Cleared before opening, so the route is consumed even if opening throws.
            pendingRoute = null
            PageRouter.open(routerContext, route)
        }
    }

    fun clearPendingRoute() {
        pendingRoute = null
    }
}
