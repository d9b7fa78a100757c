package unnamed

/**
 * Marks a view that displays a StateData (loading, empty, failed) for a page or list; StateView is
 * the one implementation.
 */
interface StateHost
