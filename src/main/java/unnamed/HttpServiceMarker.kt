/*
 * Declares no members and only extends MarkerInterface, so types can carry it as a tag.
 */
package unnamed

interface HttpServiceMarker : MarkerInterface {
}
