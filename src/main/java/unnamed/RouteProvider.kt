package unnamed

interface RouteProvider {
    /**
     * Returns a MarkerHost for the given realRouter.
     */
    fun route(
            realRouter: CombinedCallbacks,
    ): MarkerHost
}
