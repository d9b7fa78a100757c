/*
 * Memberless class whose only role is implementing MarkerInterface.
 */
package unnamed

class EmptyMarker2 : MarkerInterface
