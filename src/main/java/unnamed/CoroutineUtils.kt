/*
 * Starts a suspend block with a receiver in the caller's thread, without dispatching.
 * startUndispatched reports every outcome through the completion continuation. sendReceiverResult
 * hands the result back to its caller, or COROUTINE_SUSPENDED while the block or its children are
 * still running.
 */
@file:JvmName("CoroutineUtils")

package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Runs the block in the caller's thread until its first suspension and resumes
 * [completion] directly when it finishes without suspending.
 */
fun <R, T> (suspend (R) -> T).startUndispatched(
    receiver: R,
    completion: Continuation<T>,
) {
    // From here on, the continuation returned by the probe, not the original completion, receives
    // every result.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // The context's thread state stays installed only while the block runs until its first
        // suspension, and finally restores it even if the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A synchronous throw is delivered to the completion as a failure instead of propagating
        // to the caller.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // When the block suspended, it resumes the completion itself later.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

fun <T, R> ScopeCoroutine<in T>.sendReceiverResult(
    receiver: R,
    block: suspend (R) -> T,
): Any? {
    val undispatchedResult = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // Wrapping a synchronous throw lets it follow the same completing path as a normal result.
        CompletedExceptionally(e)
    }
    if (undispatchedResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(undispatchedResult)
    // still waiting for children to complete
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        // A failed completion is rethrown to the caller rather than returned.
        throw state.cause
    }
    return state.unboxState()
}
