package unnamed

/**
 * Video player main event: buffering started, so the state layer shows its loading indicator.
 */
class ShowLoadingEvent : VideoLayerEvent
