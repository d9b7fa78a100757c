package unnamed

import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

object ChannelFlows {
    // A failure in the block closes the channel with that cause, so the collector sees it when iterating.
    fun <T> channelFlow(block: suspend ProducerScope<T>.() -> Unit): Flow<T> = flow {
        // The scope makes emit wait for the producer's children, and cancels the producer if the
        // collector throws or stops early.
        coroutineScope {
            // Rendezvous capacity makes each send suspend until the loop below takes the element.
            val channel = Channel<T>(Channel.RENDEZVOUS)
            val producer = launch {
                try {
                    coroutineScope {
                        ChannelProducerScopeImpl(this, channel).block()
                    }
                    channel.close()
                } catch (e: Throwable) {
                    channel.close(e)
                }
            }
            for (i in channel) {
                emit(i)
            }
            // The channel is already closed here, so this only cancels leftover work.
            producer.cancel()
        }
    }.buffer()
}

/** The producer block's scope: the launched coroutine's scope, sending into the flow's channel. */
private class ChannelProducerScopeImpl<T>(
    scope: CoroutineScope,
    override val channel: SendChannel<T>
) : ProducerScope<T>, CoroutineScope by scope, SendChannel<T> by channel
