/*
 * Defines a read-only count and a reset operation that implementers must supply.
 */
package unnamed

interface Counter {
    val count: Int
    fun reset()
}
