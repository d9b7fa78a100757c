package unnamed

/** The page router's settings; LoginRouter.register sets the host and the login wrapper. */
object AppConfig3 {
    /** The scheme the routes themselves answer to (UriRoute's). */
    const val ROUTER_SCHEME = "dev"

    /**
     * Must be assigned before first read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var loginWrapper: RouteProvider

    /** The host MetisRouterSetup registers the app's routes under. */
    var routerHost: String = "metis"
}
