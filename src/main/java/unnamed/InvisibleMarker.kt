package unnamed

/**
 * This has no members and only provides the ContextMarker type.
 */
class InvisibleMarker : ContextMarker
