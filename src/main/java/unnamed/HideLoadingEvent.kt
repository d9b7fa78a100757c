package unnamed

/**
 * Video player main event: the state layer hides its loading indicator.
 */
internal class HideLoadingEvent :
    VideoLayerEvent
