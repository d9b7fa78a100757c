package unnamed

/** Marker of the events the video container sends its layers (onMainEvent). */
interface VideoLayerEvent
