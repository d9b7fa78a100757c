package unnamed

object LoginRouter {

    /**
     * Stores the router host and login wrapper, then installs appScheme as the router delegate's
     * label.
     */
    fun register(appScheme: String, routerHost: String, loginWrapper: RouteProvider) {
        AppConfig3.routerHost = routerHost
        AppConfig3.loginWrapper = loginWrapper
        SolarRouterHolder.solarRouterDelegate = SchemeProvider(appScheme)
    }

    class SchemeProvider(private val appScheme: String) : Labeled {
        override val label: String
            get() = appScheme
    }
}
