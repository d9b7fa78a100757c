/*
 * Declares a class implementing Marker2 that adds no members.
 */
package unnamed

class EmptyMarkerImpl: Marker2
