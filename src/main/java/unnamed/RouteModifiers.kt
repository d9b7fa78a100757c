package unnamed

/** The wrappers a variant's routes get: base, host-aware (HostAwareRouter); extra, the login wrapper (AppConfig3.wrap). */
object RouteModifiers {
    fun applyBase(route: CombinedCallbacks): CombinedCallbacks = HostAwareRouter(route)

    fun applyExtra(route: CombinedCallbacks): CombinedCallbacks = AppConfig3.instance().wrap(route)
}

/** A route handler as a route matcher: a path route already is one. */
object RouteMatchers {
    fun from(route: UriRoute): CombinedCallbacks = route
}
