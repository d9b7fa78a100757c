/*
 * Builds a coroutine Channel by mapping a capacity sentinel and an overflow policy to one of two
 * implementations. BufferedChannel is used when a full buffer makes senders suspend, and
 * ConflatedBufferedChannel when overflow drops elements.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlin.Unit

// capacity: -2 buffered, -1 conflated, 0 rendezvous, Int.MAX_VALUE unlimited
fun <E> createChannel(capacity: Int = 0, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND, onUndeliveredElement: ((E) -> Unit)? = null): Channel<E> {
    val channel: Channel<E> = when {
        capacity != -2 -> when {
            capacity == -1 -> {
                // Conflated mode always keeps only the newest element, so any policy other than
                // SUSPEND fails with IllegalArgumentException.
                require(onBufferOverflow == BufferOverflow.SUSPEND) {
                    "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                }
                ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST, onUndeliveredElement)
            }
            // A zero-size buffer cannot drop, so a dropping policy turns it into one slot: (0,
            // DROP_LATEST) yields capacity 1.
            capacity == 0 -> when (onBufferOverflow) {
                BufferOverflow.SUSPEND -> BufferedChannel(0, onUndeliveredElement)
                else -> ConflatedBufferedChannel(1, onBufferOverflow, onUndeliveredElement)
            }
            else -> when (capacity) {
                // An unlimited buffer never overflows, so the policy argument is ignored here.
                Int.MAX_VALUE -> BufferedChannel(Int.MAX_VALUE, onUndeliveredElement)
                else -> when (onBufferOverflow) {
                    BufferOverflow.SUSPEND -> BufferedChannel(capacity, onUndeliveredElement)
                    else -> ConflatedBufferedChannel(capacity, onBufferOverflow, onUndeliveredElement)
                }
            }
        }
        else -> when (onBufferOverflow) {
            // The buffered sentinel takes the library default size; with a dropping policy it
            // falls back to one slot.
            BufferOverflow.SUSPEND -> BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY, onUndeliveredElement)
            else -> ConflatedBufferedChannel(1, onBufferOverflow, onUndeliveredElement)
        }
    }
    return channel
}
