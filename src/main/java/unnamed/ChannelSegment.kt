/*
 * Each segment holds SEGMENT_SIZE channel slots, and each slot keeps its element and its state
 * side by side in one atomic array. State changes go through compare-and-set, so concurrent
 * senders, receivers and cleanup agree on one outcome per slot. cleanup resolves a cancelled
 * waiter: it writes a final state, clears the element and, for the receiver side, passes the
 * element to the channel's undelivered handler. onSlotDone runs after a successful cleanup.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

internal class ChannelSegment<E>(id: Long, prev: ChannelSegment<E>?, private val _channel: Channel<E>?, pointers: Int) : ConcurrentSegment<ChannelSegment<E>>(id, prev, pointers) {
    /**
     * Slot i uses cell 2i for its element and cell 2i+1 for its state, so slot 3 uses cells 6 and
     * 7.
     */
    private val data = AtomicReferenceArray<Any?>(SEGMENT_SIZE * 2)

    val channel: Channel<E> get() = _channel!!

    override val maxSlots: Int get() = SEGMENT_SIZE

    /**
     * Cleans up the slot with the specified [index]:
     * a waiting sender/receiver is replaced with a refused/accepted state
     * and the stored element is cleared.
     */
    override fun cleanup(
        index: Int,
        cause: Throwable?,
        context: CoroutineContext
    ) {
        // The index also encodes the side: values from SEGMENT_SIZE upward come from a receiver
        // and are shifted back, so with a size of 32, index 35 means receiver-side slot 3.
        val fromReceiver = index >= SEGMENT_SIZE
        val i = if (fromReceiver) index - SEGMENT_SIZE else index
        // The element is read before the loop, so it can still reach the undelivered handler after
        // the slot is cleared.
        val element = getElement(i)
        while (true) {
            val current = getState(i)
            when {
                current is SenderWaiter || current is ReceiverWaiter -> {
                    // Only the thread that wins this swap clears the slot; if the state changed
                    // first, the loop reads it again.
                    if (casState(i, current, if (fromReceiver) STATE_REFUSED else STATE_ACCEPTED)) {
                        clearElement(i)
                        onSlotDone(i, !fromReceiver)
                        if (fromReceiver) channel.onUndelivered?.callHandler(element, context)
                        return
                    }
                }
                current === STATE_REFUSED || current === STATE_ACCEPTED -> {
                    clearElement(i)
                    if (fromReceiver) channel.onUndelivered?.callHandler(element, context)
                    return
                }
                current === STATE_TAKEN || current === STATE_RELEASED -> {
                    // Wait until the slot state changes
                    continue
                }
                current === STATE_EMPTY || current === STATE_DONE -> {
                    // Nothing to clean up
                    return
                }
                current === STATE_CLOSED -> return // the state is final
                else -> error("unexpected state: $current")
            }
        }
    }

    fun onSlotDone(index: Int, fromReceiver: Boolean) {
        // The index is global: segment id times SEGMENT_SIZE plus the slot, so id 2, slot 5 and a
        // size of 32 give 69.
        if (fromReceiver) channel.updateReceiveIndex(id * SEGMENT_SIZE + index)
        incPointers()
    }

    fun getElement(index: Int) = data[index * 2] as E

    fun setElementAt(index: Int, element: E) {
        lazySetElement(index, element)
    }

    // Clears the element stored in the slot
    fun clearElement(index: Int) {
        lazySetElement(index, null)
    }

    /**
     * lazySet may become visible to other threads later than the full writes used for states.
     */
    fun lazySetElement(index: Int, value: E?) {
        data.lazySet(index * 2, value)
    }

    fun getState(index: Int): Any? = data[index * 2 + 1]

    fun setStateAt(index: Int, value: Any?) {
        data[index * 2 + 1] = value
    }

    fun casState(index: Int, from: Any?, to: Any?): Boolean = data.compareAndSet(index * 2 + 1, from, to)

    fun getAndSetState(index: Int, updated: Any?): Any? = data.getAndSet(index * 2 + 1, updated)

    // Retrieves an element from a slot with the specified [index] and clears the slot.
    fun retrieveElement(index: Int): E {
        val element = getElement(index)
        clearElement(index)
        return element
    }
}
