/*
 * A stateless singleton with no members, existing as exactly one instance.
 */
package unnamed

object EmptyHolder
