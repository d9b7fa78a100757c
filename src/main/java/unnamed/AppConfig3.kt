package unnamed

/**
 * Must be assigned before first read, or access throws UninitializedPropertyAccessException.
 */
lateinit var mLoginWrapper: RouteProvider

lateinit var mRouterHost: String
