package unnamed

/** Events posted on SolarVideo's bus to its layers (see ContextMarker); none carries data. */

/** Delivered on a background thread (LayerManager.onBackgroundLayerEvent). */
interface BackgroundEvent

/** The screen turned landscape: horizontal controls, side insets. */
class LandscapeModeEvent : ContextMarker

/** The screen turned portrait: vertical controls, status bar inset. */
class PortraitModeEvent : ContextMarker

/** Collapse the vertical control bar to the thin seek bar. */
class CollapseEvent : ContextMarker

/** Hide the control layer. */
class HideViewEvent : ContextMarker

/** Show the control layer again. */
class ShowViewEvent : ContextMarker

/** The no-wifi cover took over the screen. */
class CoverDismissEvent : ContextMarker

/** Show the vertical title bar. */
class VerticalBarShowEvent : ContextMarker

/** Disable the vertical title bar. */
class VerticalHiddenMarker : ContextMarker

/** Enable the vertical title bar. */
class VerticalShownMarker : ContextMarker

/** Show the title layer again. */
class VisibleMarker : ContextMarker
