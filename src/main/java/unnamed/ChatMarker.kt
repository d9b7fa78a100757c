/*
 * An empty class that implements MarkerInterface and adds no members of its own.
 */
package unnamed

class ChatMarker : MarkerInterface
