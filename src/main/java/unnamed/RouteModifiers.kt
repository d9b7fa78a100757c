package unnamed

/** The wrappers a variant's routes get: base, host-aware (HostAwareRouter); extra, the login wrapper (RouterConfig.wrap). */
object RouteModifiers {
    fun applyBase(route: CombinedCallbacks): CombinedCallbacks = HostAwareRouter(route)

    fun applyExtra(route: CombinedCallbacks): CombinedCallbacks = RouterConfig.instance().wrap(route)
}

/** A route handler as a route matcher: a path route already is one. */
object RouteMatchers {
    fun from(route: UriRoute): CombinedCallbacks = route
}
