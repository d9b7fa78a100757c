package unnamed

/**
 * Video layer event: hide the horizontal control and title bars.
 */
internal class HorizontalBarsHideEvent : VideoLayerEvent
