package unnamed

/**
 * Marker type that ExtendedItemMarker (and ChatEventListener through it) extends; no members.
 */
interface ChangeNotifier
