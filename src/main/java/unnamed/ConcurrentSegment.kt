package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Segment whose removal depends on one packed counter: pointer count in the upper 16 bits, cleaned
 * slots in the lower bits.
 */
public abstract class ConcurrentSegment<S : ConcurrentSegment<S>> constructor(
    @JvmField
    val id: Long,
    prev: S?,
    pointers: Int,
) : ListNode<S>(prev), SegmentMarker {
    public abstract val slotsCount: Int
    /**
     * The packed value equals slotsCount only when every slot is cleaned and no pointers remain;
     * the tail segment is never removed.
     */
    public override val isRemoved: Boolean
        get() = cleanedAndPointersUpdater.get(this) == slotsCount && !isTail

    // Upper 16 bits hold the pointer count, lower bits the number of cleaned slots.
    @Volatile
    private var cleanedAndPointers: Int = pointers shl 16

    /**
     * This should be called when each slot is cleaned; once all slots
     * are cleaned the segment is removed.
     */
    fun onSlotCleaned() {
        // The increment touches only the lower bits; reaching slotsCount means zero pointers as
        // well.
        if (cleanedAndPointersUpdater.incrementAndGet(this) == slotsCount) {
            remove()
        }
    }

    /**
     * Should be invoked when an operation with the specified [index]
     * in this segment is cancelled.
     */
    abstract fun cleanup(index: Int, cause: kotlin.Throwable?, context: kotlin.coroutines.CoroutineContext)

    /**
     * Decrements the pointers. It returns `true` if this segment
     * should be removed (all slots cleaned, no pointers left and `!isTail`).
     */
    fun decPointers(): Boolean {
        // Subtracting 1 shl 16 drops one pointer, e.g. 0x10004 becomes 4, which equals a
        // slotsCount of 4.
        return cleanedAndPointersUpdater.addAndGet(this, -(1 shl 16)) == slotsCount && !isTail
    }

    /**
     * Tries to increment the pointers. It returns `false` if this segment
     * is already removed, otherwise `true` once the pointers are incremented.
     */
    fun tryIncPointers(): Boolean {
        // Retries until the CAS succeeds; a removed segment is never revived.
        while (true) {
            val current = cleanedAndPointersUpdater.get(this)
            if (current == slotsCount && !isTail) {
                return false
            }
            if (cleanedAndPointersUpdater.compareAndSet(this, current, current + (1 shl 16))) {
                return true
            }
        }
    }

    companion object {
        @JvmField
        val cleanedAndPointersUpdater: AtomicIntegerFieldUpdater<ConcurrentSegment<*>> =
            AtomicIntegerFieldUpdater.newUpdater(ConcurrentSegment::class.java, "cleanedAndPointers")
    }
}
