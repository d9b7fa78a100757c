package unnamed

/**
 * Video layer event: show the horizontal control and title bars.
 */
class HorizontalBarsShowEvent : VideoLayerEvent
