/*
 * Interface that only extends ExtendedItemMarker and declares nothing else.
 */
package unnamed

interface HdExtensionInterface : ExtendedItemMarker
