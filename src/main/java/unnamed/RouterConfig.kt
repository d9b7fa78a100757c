/*
 * A process-wide singleton holding the routing settings: a constant scheme, a changeable host that
 * defaults to "metis", and the login wrapper that wrap applies to each route.
 */
package unnamed

/** The page router's settings; LoginRouter.register sets the host and the login wrapper. */
object RouterConfig {
    /** The scheme the routes themselves answer to (UriRoute's). */
    const val ROUTER_SCHEME = "dev"

    /**
     * Must be assigned before first read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var loginWrapper: RouteProvider

    /**
     * Lets Java call instance() as a static method, and returns the singleton itself.
     */
    @JvmStatic
    fun instance(): RouterConfig = this

    /** realRouter under the login wrapper LoginRouter.register set. */
    fun wrap(realRouter: Router): WrappedRouter = loginWrapper.route(realRouter)

    /** The host MetisRouterSetup registers the app's routes under. */
    var routerHost: String = "metis"
}
