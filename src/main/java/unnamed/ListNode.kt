/*
 * Lock-free doubly linked node whose _next and _prev change only through shared
 * AtomicReferenceFieldUpdaters. markRemoved closes a node by CAS-ing a null _next to CLOSED, after
 * which next reads as null. Subclasses decide removal through isRemoved. unlink skips removed
 * neighbours in both directions, with findNext walking back over prev and findPrev walking forward
 * over next. It then splices the live predecessor to the live successor and retries while either
 * end has itself been removed.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class ListNode<N : ListNode<N>>(prev: N?) {

    /**
     * Succeeds only while _next is still null, so a node that already has a successor cannot be
     * closed this way.
     */
    fun markRemoved(): Boolean = nextUpdater.compareAndSet(this, null, CLOSED)

    fun unlink() {
        if(isTail()) {
            return
        }
        // Repeats when the chosen successor was removed meanwhile and is not the tail, or when the
        // chosen predecessor was removed.
        do {
            val prev: N? = findNext()
            val next: N = findPrev()
            // Move next's back link to the alive predecessor unless it has already been cleared
            while (true) {
                val current = prevUpdater.get(next)
                // A null back link stays null; otherwise it becomes prev, and the CAS is retried
                // on contention.
                if (prevUpdater.compareAndSet(next, current, if (current == null) null else prev)) {
                    break
                }
            }
            if (prev != null) {
                nextUpdater.set(prev, next)
            }
        } while (next.isRemoved() && !next.isTail() || prev != null && prev.isRemoved())
    }


    fun setNextIfAbsent(value: N): Boolean {
        return nextUpdater.compareAndSet(this, null, value)
    }

    val next: N?
        get() {
            val n = nextRaw

            // CLOSED never leaves this class; callers see it as having no successor.
            if(n === CLOSED) {
                return null
            }
            return n as N?
        }

    private val nextRaw: Any?
        get() = nextUpdater.get(this)


    val prev: N?
        get() = prevUpdater.get(this) as N?


    fun isTail(): Boolean = next == null

    fun findPrev(): N {
        // Needs a successor, so calling this on a tail throws. It stops at the last node even if
        // that node is removed.
        var node = next!!
        while(node.isRemoved()) {
            node = node.next ?: return node
        }
        return node
    }

    fun findNext(): N? {
        var node = prev
        while(node != null && node.isRemoved()) {
            node = node.prev
        }
        return node
    }

    abstract fun isRemoved(): Boolean

    fun clearPrev() {
        prevUpdater.lazySet(this, null)
    }

    @Volatile
    private var _next: Any? = null
    @Volatile
    private var _prev: Any? = prev

    companion object {
        @JvmField
        val nextUpdater = AtomicReferenceFieldUpdater.newUpdater(ListNode::class.java,
            Any::class.java,
            "_next")
        @JvmField
        val prevUpdater = AtomicReferenceFieldUpdater.newUpdater(ListNode::class.java,
            Any::class.java,
            "_prev")
    }

}
