/*
 * Callback that takes a segment item together with its position.
 */
package unnamed

interface ItemActionCallback {
    fun apply(item: ConcurrentSegment<*>, position: Int)
}
