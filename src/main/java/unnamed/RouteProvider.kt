package unnamed

fun interface RouteProvider {
    /**
     * Returns a WrappedRouter for the given realRouter.
     */
    fun route(
            realRouter: Router,
    ): WrappedRouter
}
