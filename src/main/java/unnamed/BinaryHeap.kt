/*
 * Keeps a binary min-heap in a growable array whose nodes record their heap and slot, so remove
 * can delete a node from the middle without searching. push and removeAt restore order with
 * siftUpFrom and siftDownFrom, and swap keeps each node's index equal to its slot. peek, remove
 * and poll lock on the heap itself, and size is read and written through an updater on _size.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Min-heap of nodes that keep track of their own heap and index.
 */
@InternalCoroutinesApi
open class BinaryHeap<T> where T : ThreadSafeHeapNode, T : Comparable<T> {

    // field name is looked up by SIZE_UPDATER
    @Volatile
    private var _size = 0

    /**
     * Null until the first push; slots at size and above hold null.
     */
    @JvmField
    var array: Array<T?>? = null

    var size: Int
        get() = SIZE_UPDATER.get(this)
        set(value) {
            SIZE_UPDATER.set(this, value)
        }

    @PublishedApi
    internal fun push(node: T) {
        node.heap = this
        val nodes = ensureCapacity()
        // The old size is the first free slot, which ensureCapacity has just made room for.
        val index = size++
        nodes[index] = node
        node.index = index
        siftUpFrom(index)
    }

    fun peek(): T? = synchronized(this) { firstOrNull() }

    @Suppress("UNCHECKED_CAST")
    fun ensureCapacity(): Array<T?> {
        val current = array
        return when {
            // Starts with 4 slots and doubles when full, e.g. size 4 in a length-4 array copies
            // into length 8.
            current == null -> (arrayOfNulls<ThreadSafeHeapNode>(4) as Array<T?>).also { array = it }
            size >= current.size -> current.copyOf(size * 2).also { array = it }
            else -> current
        }
    }

    fun remove(node: T): Boolean = synchronized(this) {
        if (node.heap == null) {
            false
        } else {
            removeAt(node.index)
            true
        }
    }

    /**
     * Moves the last node into the freed slot, then sifts it up if it is smaller than its parent,
     * else down; removing index 1 of 5 swaps in the node from index 4.
     */
    @PublishedApi
    internal fun removeAt(index: Int): T {
        val nodes = array!!
        size--
        if (index < size) {
            swap(index, size)
            val parent = (index - 1) / 2
            if (index > 0 && nodes[index]!! < nodes[parent]!!) {
                swap(index, parent)
                siftUpFrom(parent)
            } else {
                siftDownFrom(index)
            }
        }
        // The removed node now sits in the old last slot, which is cleared and the node detached
        // with index -1.
        val result = nodes[size]!!
        result.heap = null
        result.index = -1
        nodes[size] = null
        return result
    }

    fun poll(): T? = synchronized(this) {
        if (size > 0) removeAt(0) else null
    }

    fun siftDownFrom(i: Int) {
        var index = i
        while (true) {
            var child = index * 2 + 1
            if (child >= size) return
            val nodes = array!!
            // Compares against the smaller of the two children.
            if (child + 1 < size && nodes[child + 1]!! < nodes[child]!!) child++
            if (nodes[index]!! <= nodes[child]!!) return
            swap(index, child)
            index = child
        }
    }

    fun siftUpFrom(i: Int) {
        var index = i
        while (index > 0) {
            val nodes = array!!
            val parent = (index - 1) / 2
            if (nodes[parent]!! <= nodes[index]!!) return
            swap(index, parent)
            index = parent
        }
    }

    /**
     * Keeps node.index matching its slot, which remove passes to removeAt.
     */
    fun swap(i: Int, j: Int) {
        val nodes = array!!
        val nodeJ = nodes[j]!!
        val nodeI = nodes[i]!!
        nodes[i] = nodeJ
        nodes[j] = nodeI
        nodeJ.index = i
        nodeI.index = j
    }

    @PublishedApi
    internal fun firstOrNull(): T? = array?.get(0)

    fun isEmpty(): Boolean = size == 0

    companion object {
        @JvmField
        val SIZE_UPDATER: AtomicIntegerFieldUpdater<BinaryHeap<*>> =
            AtomicIntegerFieldUpdater.newUpdater(BinaryHeap::class.java, "_size")
    }
}
