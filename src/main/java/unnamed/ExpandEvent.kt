package unnamed

/**
 * Video layer event: expand the vertical control bar from the thin seek bar.
 */
internal class ExpandEvent : VideoLayerEvent
