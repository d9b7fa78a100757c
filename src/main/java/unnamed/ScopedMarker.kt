package unnamed

/**
 * Adds no members of its own to SelectImplementation.
 */
public interface ScopedMarker : SelectImplementation
