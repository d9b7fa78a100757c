package unnamed

/**
 * Uses only the interface's default members.
 */
internal class HideLoadingEvent :
    ContextMarker
