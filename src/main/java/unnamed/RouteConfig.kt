package unnamed

/**
 * Marks a route's configuration (FragmentRouteConfig: the fragment classes and default items of a route).
 */
interface RouteConfig
