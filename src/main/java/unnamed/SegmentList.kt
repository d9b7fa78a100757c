/*
 * Helpers for walking a linked list of segments that ends in null or in a CLOSED marker.
 * findLastSegment follows next links to the tail. findSegment walks to the first segment that is
 * not removed and has an id at least the requested one. It appends missing segments through the
 * factory, and returns a closed result when the marker is reached.
 */
package unnamed

private val CLOSED_SENTINEL = SentinelMarker("CLOSED")

fun <N:ListNode<N>> findLastSegment(segment: N): N {
    var currNode = segment
    while (true) {
        val next = ListNode.readNext(currNode)
        if (next == CLOSED_SENTINEL) {
            return currNode
        }
        val nextNode = next as N?
        if (nextNode == null) {
            // At a null tail the node is returned only if markRemoved succeeds; otherwise the same
            // node is read again.
            if (currNode.markRemoved()) {
                return currNode
            } else {
               continue
            }
        }
        currNode = nextNode
    }
}

/**
 * 确保找到当前
 */
fun <S : ConcurrentSegment<S>> findSegment(start: S, id: Long, factory: (id: Long, prev: S?) -> S): Any {
    var currSegment = start
    while (!(currSegment.id>=id) || currSegment.isRemoved) {
        val next = ListNode.readNext(currSegment)
        if (next == CLOSED_SENTINEL) {
            return SegmentOrClosed<S>(CLOSED_SENTINEL)
        }
        var nextSegment = next as S?
        if (nextSegment == null) {
            nextSegment = factory(currSegment.id + 1, currSegment)
            // If another writer set the next link first, the loop retries from the same segment
            // and reads that link instead.
            if (!currSegment.setNextIfAbsent(nextSegment)) {
                continue
            }
            // Witnessing `removed` segment
            if(currSegment.isRemoved) {
                currSegment.unlink()
            }
        }
        currSegment = nextSegment
    }
    return SegmentOrClosed<S>(currSegment)
}
