/*
 * Exposes a ReceiveChannel as a flow: with capacity -3, collectors read the channel directly, and
 * otherwise ChannelFlow's buffered path is used. When consume is true, the consumed flag allows
 * one collection in total across collect and produceIn. Each fused copy starts with its own flag.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.jvm.Volatile

internal class ChannelAsFlow<T>(
    private val channel: ReceiveChannel<T>,
    private val consume: Boolean,
    context: CoroutineContext = EmptyContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    
    /**
     * Volatile is required, because the field updater below rejects a non-volatile int field.
     */
    @Volatile
    private var consumed = 0 // 0 -- not consumed yet, 1 -- consumed
    
    private fun markConsumed() {
        // getAndSet returns the old value, so the first call sees 0 and passes, and the second
        // sees 1 and throws; with consume false the flag is never touched.
        if (consume && consumedUpdater.getAndSet(this, 1) != 0)
            error("ReceiveChannel.consumeAsFlow can be collected just once")
    }
    
    override fun describe(): String = "channel=$channel"
    
    override suspend fun collectTo(scope: PagingFlow<T>) = ChannelCollector.resumeCollectChannel(SendingCollector(scope), channel, consume)
    
    override suspend fun collect(collector: SuspendSink<T>) {
        // With the default capacity the channel is collected directly.
        if (capacity == -3) {
            markConsumed()
            ChannelCollector.resumeCollectChannel(collector, channel, consume)
        } else {
            super.collect(collector)
        }
    }
    
    override fun produceIn(scope: HasCoroutineContext): ReceiveChannel<T> {
        markConsumed()
        // Marked before the branch, so both paths count as a collection.
        return if (capacity == -3) channel else super.produceIn(scope)
    }
    
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) =
        ChannelAsFlow(channel, consume, context, capacity, onBufferOverflow)
    
    override fun fuseDefault(): Flow<T> = ChannelAsFlow(channel, consume)

    private companion object {
        // Bound to the field by the name consumed, so renaming that field breaks the updater.
        private val consumedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(ChannelAsFlow::class.java, "consumed")
    }
}
