/*
 * Marker interface adding no members beyond those of ChangeNotifier.
 */
package unnamed

interface ExtendedItemMarker : ChangeNotifier
