/*
 * Merges several upstream flows into one channel-backed flow: each upstream is collected in its
 * own coroutine and all send into one shared collector, so emissions interleave in arrival order.
 * create rebuilds the merge with new context, capacity and overflow settings, and produceImpl
 * starts the producer that runs collectTo.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.CoroutineContext

internal class MergedFlow<T>(
    val flows: Iterable<Flow<T>>,
    context: CoroutineContext = EmptyContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : FlowProducer<T>(context, capacity, onBufferOverflow) {
    override suspend fun collectTo(scope: ChannelScope<T>) {
        // 所有上游流共用同一个收集器，各自在新协程中收集
        val collector = SendingCollector(scope)
        // collectTo returns right after launching; the launched children keep the producer running
        // until every upstream completes.
        flows.forEach { flow ->
            scope.launch { flow.collect(collector) }
        }
    }

    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): FlowProducer<T> =
        MergedFlow(flows, context, capacity, onBufferOverflow)

    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> =
        scope.produce(context, capacity, block = collectToFun)
}
