package unnamed

/**
 * Has no state, so any two instances carry the same information.
 */
class HorizontalBarsShowEvent : ContextMarker
