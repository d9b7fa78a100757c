package unnamed

/**
 * Video layer event: hide the vertical title bar.
 */
class VerticalBarHideEvent : VideoLayerEvent
