/*
 * Wraps an upstream flow in a ChannelFlow whose context, capacity and overflow policy can be
 * swapped. Producing it just collects the upstream into the given sink.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class FlowChannel<T>(
    flow: Flow<T>,
    context: CoroutineContext = EmptyContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
) : ChannelFlow<T, T>(flow, context, capacity, onBufferOverflow) {

    override fun fuse(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): FlowProducer<T> {
        // Fusing keeps the same upstream flow and swaps only the settings, so repeated fusion does
        // not stack wrappers.
        return FlowChannel(flow, context, capacity, onBufferOverflow)
    }

    override fun getFlow(): Flow<T> {
        return flow
    }

    override suspend fun collectTo(collector: SuspendSink<T>) {
        flow.collect(collector)
    }

}
