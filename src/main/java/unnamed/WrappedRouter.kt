package unnamed

/**
 * Marker interface that only groups the Router contract.
 */
interface WrappedRouter : Router {

}
