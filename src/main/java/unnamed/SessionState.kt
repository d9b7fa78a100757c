package unnamed

/**
 * Session lifecycle states; UNAVAILABLE is named differently from the others.
 */
internal enum class SessionState { UNAVAILABLE, Closed, Opening, Opened }
