/*
 * Registers login routing: stores the router host and login provider in RouterConfig and installs
 * a delegate whose label is the app scheme.
 */
package unnamed

object LoginRouter {

    fun register(appScheme: String, routerHost: String, loginWrapper: RouteProvider) {
        RouterConfig.routerHost = routerHost
        RouterConfig.loginWrapper = loginWrapper
        SolarRouterHolder.solarRouterDelegate = SchemeProvider(appScheme)
    }

    class SchemeProvider(private val appScheme: String) : Labeled {
        override val label: String
            get() = appScheme
    }
}
