package unnamed

fun interface RouteProvider {
    /**
     * Returns a MarkerHost for the given realRouter.
     */
    fun route(
            realRouter: Router,
    ): MarkerHost
}
