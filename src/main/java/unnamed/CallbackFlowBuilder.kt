/*
 * Runs a user block that produces into a PagingFlow scope. It then requires that the block left
 * the scope closed for sending, and fails otherwise.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.CoroutineContext
import kotlin.Unit

class CallbackFlowBuilder<T>(
    @JvmField val block: suspend PagingFlow<T>.() -> Unit,
    context: CoroutineContext = EmptyContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : BlockChannelFlow<T>(block, context, capacity, onBufferOverflow) {

    override suspend fun collectTo(scope: PagingFlow<T>) {
        super.collectTo(scope)
        // A scope that is still open after the block returns means the block ended without closing
        // it. Collection then fails with IllegalStateException instead of completing normally.
        if (!scope.isClosedForSend) {
            throw IllegalStateException(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                        "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                        "See callbackFlow API documentation for the details."
            )
        }
    }

    /**
     * Keeps the same block and only replaces the context, capacity and overflow policy.
     */
    override fun copyWith(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        CallbackFlowBuilder(block, context, capacity, onBufferOverflow)
}
