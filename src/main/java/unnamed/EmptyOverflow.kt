/*
 * Declares a single shared AbstractFlow instance that adds no members.
 */
package unnamed

internal object EmptyOverflow : AbstractFlow()
