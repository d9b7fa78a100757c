/*
 * Declares a flow that can be fused with an added coroutine context, channel capacity and overflow
 * policy into a new Flow, by default with optional capacity and suspending on overflow.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
internal interface FusableFlow<out T> : Flow<T> {
    fun fuse(
        context: CoroutineContext = EmptyContext,
        capacity: Int = Channel.OPTIONAL_CHANNEL,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): Flow<T>
}
