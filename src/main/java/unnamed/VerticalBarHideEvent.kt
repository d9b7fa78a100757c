package unnamed

/**
 * This has no members and only carries the ContextMarker type.
 */
class VerticalBarHideEvent : ContextMarker
