/*
 * A stateless singleton with no members, usable as a shared marker value.
 */
package unnamed

object SharedInstance
