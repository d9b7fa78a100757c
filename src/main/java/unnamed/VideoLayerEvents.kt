package unnamed

/** Events posted on SolarVideo's bus to its layers (see VideoLayerEvent); none carries data. */

/** Delivered on a background thread (LayerManager.onBackgroundLayerEvent). */
interface BackgroundEvent

/** The screen turned landscape: horizontal controls, side insets. */
class LandscapeModeEvent : VideoLayerEvent

/** The screen turned portrait: vertical controls, status bar inset. */
class PortraitModeEvent : VideoLayerEvent

/** Collapse the vertical control bar to the thin seek bar. */
class CollapseEvent : VideoLayerEvent

/** Hide the control layer. */
class HideViewEvent : VideoLayerEvent

/** Show the control layer again. */
class ShowViewEvent : VideoLayerEvent

/** The no-wifi cover took over the screen. */
class CoverDismissEvent : VideoLayerEvent

/** Show the vertical title bar. */
class VerticalBarShowEvent : VideoLayerEvent

/** Disable the vertical title bar. */
class VerticalHiddenMarker : VideoLayerEvent

/** Enable the vertical title bar. */
class VerticalShownMarker : VideoLayerEvent

/** Show the title layer again. */
class VisibleMarker : VideoLayerEvent
