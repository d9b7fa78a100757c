package unnamed

/**
 * Implements ContextMarker with no members of its own.
 */
internal class HorizontalBarsHideEvent : ContextMarker
