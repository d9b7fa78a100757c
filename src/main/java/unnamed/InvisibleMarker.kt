package unnamed

/**
 * Video layer event: hide the title layer.
 */
class InvisibleMarker : VideoLayerEvent
