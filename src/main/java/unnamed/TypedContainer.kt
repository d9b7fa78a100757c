package unnamed

/**
 * Adds only the type parameter Q on top of SelectImplementation.
 */
interface TypedContainer<Q> : SelectImplementation
