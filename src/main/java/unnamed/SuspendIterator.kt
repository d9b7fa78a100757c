/*
 * hasNext may suspend while next stays a plain call, so callers await hasNext before each next.
 */
package unnamed

interface SuspendIterator<out E> {
    suspend fun hasNext(): Boolean
    operator fun next(): E
}
