package unnamed

/**
 * Adds no members beyond StreamSession.
 */
interface LassoInterface : StreamSession
