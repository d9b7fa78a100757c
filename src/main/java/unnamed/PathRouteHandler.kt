package unnamed

abstract class PathRouteHandler(path: String) : UriRoute(path) {

    /**
     * Every path route resolves against the host from RouterConfig, so subclasses only supply the
     * path.
     */
    override val routerHost: String
        get() = RouterConfig.routerHost

}
