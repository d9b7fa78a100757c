/*
 * applyBase wraps a route in HostAwareRouter and applyExtra in the login wrapper, which throws
 * until RouterConfig.loginWrapper is assigned.
 */
package unnamed

/** The wrappers a variant's routes get: base, host-aware (HostAwareRouter); extra, the login wrapper (RouterConfig.wrap). */
object RouteModifiers {
    fun applyBase(route: Router): Router = HostAwareRouter(route)

    fun applyExtra(route: Router): Router = RouterConfig.instance().wrap(route)
}

/** A route handler as a route matcher: a path route already is one. */
object RouteMatchers {
    fun from(route: UriRoute): Router = route
}
