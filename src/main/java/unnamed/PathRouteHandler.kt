package unnamed

abstract class PathRouteHandler(path: String) : UriRoute(path) {

    /**
     * Every path route resolves against the host from AppConfig3, so subclasses only supply the
     * path.
     */
    override val routerHost: String
        get() = AppConfig3.routerHost

}
