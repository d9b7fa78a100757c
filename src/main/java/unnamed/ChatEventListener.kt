/*
 * Marker interface that adds no members beyond what ExtendedItemMarker declares.
 */
package unnamed

interface ChatEventListener: ExtendedItemMarker
