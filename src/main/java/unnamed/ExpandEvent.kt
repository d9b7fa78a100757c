package unnamed

/**
 * Marker implementation with no members of its own.
 */
internal class ExpandEvent : ContextMarker
