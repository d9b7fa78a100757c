/*
 * Forwards each element received from a channel to a flow collector, and when consuming, cancels
 * the channel afterwards with the failure cause, or null on normal completion.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private suspend fun <T> collectChannel(
    collector: FlowCollector<T>, channel: ReceiveChannel<T>,
    consume: Boolean
) {
    checkFlowCollector(collector)
    // Records any exception escaping the loop so the finally block can pass it on before it is
    // rethrown.
    var cause: Throwable? = null
    try {
        for (element in channel) collector.emit(element)
    } catch (e: Throwable) {
        cause = e
        throw e
    } finally {
        // The channel is cancelled with the failure cause, if any, when it is consumed
        if (consume) channel.cancelConsumed(cause)
    }
}

public suspend fun <T> FlowCollector<T>.emitAll(
    channel: ReceiveChannel<T>
) =
    collectChannel(this, channel, true)

internal fun <T> ReceiveChannel<T>.asFlow(): Flow<T> = ChannelFlowAdapter(this, true)
