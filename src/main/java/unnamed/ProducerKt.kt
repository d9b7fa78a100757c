/*
 * Builds channel producers. produceImpl creates a buffered channel and wraps it in a
 * ChannelCoroutine under the combined context. It then starts the block with that coroutine as its
 * producer scope and returns the coroutine as the receive channel. produce2 is the form with
 * suspending overflow and default start, with no completion handler. awaitClose lets a producer
 * block stay suspended until its channel closes.
 */
@file:OptIn(ExperimentalTypeInference::class)

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.Unit
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.experimental.ExperimentalTypeInference
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the producer is closed, then runs [block].
 */
public suspend fun PagingFlow<*>.awaitClose(block: () -> Unit = EmptyBlock) {
    // The producer scope must be the current Job, so this passes only when called directly inside
    // the producer block; elsewhere check throws IllegalStateException.
    check(coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        // Because it sits in finally, block runs both on a normal close and when the wait is
        // cancelled.
        block()
    }
}

public fun <E> HasCoroutineContext.produceImpl(
    context: CoroutineContext = EmptyContext,
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: ((Throwable?) -> Unit)? = null,
    @BuilderInference
    block: suspend PagingFlow<E>.() -> Unit
): ReceiveChannel<E> {
    val buffer = createChannel<E>(capacity, onBufferOverflow)
    val outputContext = newCoroutineContext(context)
    val outputRef = ChannelCoroutine<E>(outputContext, buffer)
    if (onCompletion != null) outputRef.invokeOnCompletion(onCompletion)
    outputRef.start(start, outputRef, block)
    return outputRef
}

@ExperimentalCoroutinesApi
public fun <E> HasCoroutineContext.produce2(
    context: CoroutineContext = EmptyContext,
    capacity: Int = 0,
    @BuilderInference
    block: suspend PagingFlow<E>.() -> Unit
): ReceiveChannel<E> =
    produceImpl(context, capacity, BufferOverflow.SUSPEND, CoroutineStart.DEFAULT, null, block)
