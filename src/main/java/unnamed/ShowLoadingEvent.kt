package unnamed

/**
 * Marker implementation with no members of its own.
 */
class ShowLoadingEvent : ContextMarker
