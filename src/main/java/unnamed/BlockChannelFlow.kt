package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.Unit

/**
 * Channel flow that produces its values by running [block] in the producer scope.
 */
open class BlockChannelFlow<T>(
    @JvmField public val block: suspend PagingFlow<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : FlowProducer<T>(context, capacity, onBufferOverflow) {

    /**
     * Values come only from block; whatever it sends into scope is what collectors receive.
     */
    override suspend fun produce(scope: PagingFlow<T>): Unit = block(scope)

    override fun toString(): String = "block[$block] -> ${super.toString()}"
}
