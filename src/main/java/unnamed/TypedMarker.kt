/*
 * Declares an empty abstract class generic in M, with no members.
 */
package unnamed

abstract class TypedMarker<M>
