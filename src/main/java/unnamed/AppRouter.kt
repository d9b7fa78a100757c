/*
 * Wraps a router and takes its title from the shared router delegate's label.
 */
package unnamed

class AppRouter(realRouter: Router) : RouterSchemeInterceptor(realRouter) {

    override val title: String get() = SolarRouterHolder.solarRouterDelegate.label
}
