package unnamed

/**
 * The web page's message (id 503) with its current hittable areas and their update sequence number;
 * either may be missing.
 */
class WebHitableAreasUpdated(
    var version: Int? = null,
    var hittableAreas: List<HitableArea>? = null
) : SerializableMarker
