package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.Unit

/**
 * Lock-free queue backed by a chain of [LockFreeQueueNode]s. Whenever an operation cannot be
 * completed on the current node, the queue moves on to [LockFreeQueueNode.next] and retries.
 */
open class LockFreeQueue<E : Any>{
    public companion object {
        @JvmField
        val updater: AtomicReferenceFieldUpdater<LockFreeQueue<*>, Any> =
                AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue::class.java, Any::class.java, "_cur")
    }

    @Volatile
    private var _cur: Any?

    constructor(singleConsumer: Boolean) {
        // Each node holds eight slots. Once a node is full, operations move on to the node from
        // next().
        _cur = LockFreeQueueNode<E>(8, singleConsumer)
    }

    /**
     * Adds last item to this queue. Returns `true` if added, `false` if this queue is closed.
     */
    public fun offer(element: E): Boolean {
        while (true) {
            val curNode = updater.get(this) as LockFreeQueueNode<E>
            when (curNode.addLast(element)) {
                // added
                0 -> return true
                // the current node can take no more: move on to the next one
                1 -> {
                    // A failed CAS means another thread has already moved the queue to a new node.
                    // The loop rereads it either way.
                    updater.compareAndSet(this, curNode, curNode.next())
                }
                // closed
                2 -> return false
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    public fun close(): Unit {
        while (true) {
            val curNode = updater.get(this) as LockFreeQueueNode<E>
            if (curNode.close()) return
            updater.compareAndSet(this, curNode, curNode.next())
        }
    }

    @Suppress("UNCHECKED_CAST")
    public fun size(): Int {
        // Only the current node is counted.
        val curNode = updater.get(this) as LockFreeQueueNode<E>
        return curNode.size()
    }

    @Suppress("UNCHECKED_CAST")
    public fun poll(): E? {
        while (true) {
            val curNode = updater.get(this) as LockFreeQueueNode<E>
            val result = curNode.removeFirstOrNull()
            // The REMOVED sentinel means this node can give no more elements, so the queue moves
            // on and retries. A null result means the queue is empty.
            if (result !== LockFreeQueueNode.REMOVED) return result as E?
            updater.compareAndSet(this, curNode, curNode.next())
        }
    }
}
