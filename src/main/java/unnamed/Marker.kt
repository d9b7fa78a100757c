/*
 * Stateless implementation of MarkerInterface with no members of its own.
 */
package unnamed

class Marker : MarkerInterface
