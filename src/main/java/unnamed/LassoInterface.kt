package unnamed

/**
 * Adds no members beyond StrokeSession.
 */
interface LassoInterface : StrokeSession
