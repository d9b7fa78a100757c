/*
 * Implements MarkerInterface without overriding any member.
 */
package unnamed

class NoopMarker : MarkerInterface {


}
