package unnamed

/**
 * Marker type at the root of ExtendedItemMarker; no file of the project calls a member on it.
 */
interface ChangeNotifier
