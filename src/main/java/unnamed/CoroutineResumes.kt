/*
 * Starts or resumes coroutines through CoroutineUtils.resumeCancellable, after intercepting them
 * so their dispatcher applies. resumeUnit resumes an existing Unit continuation.
 * startCoroutineCancellable builds a new coroutine from a suspend block and its receiver, with an
 * optional cancellation callback. In both, any throwable raised while intercepting or resuming is
 * sent to completion as a failure.
 */
package unnamed

import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

object CoroutineResumes {

    private fun resumeWithException(completion: Continuation<*>, e: Throwable) {
        val result = Result.failure<Nothing>(e)
        completion.resumeWith(result)
        // Rethrown after completion has been failed, so the caller sees the error as well.
        throw e
    }

    fun resumeUnit(continuation: Continuation<Unit>, completion: Continuation<*>) {
        try {
            val intercepted = continuation.intercepted()
            CoroutineUtils.resumeCancellable(intercepted, Result.success(Unit), null)
        } catch (e: Throwable) {
            resumeWithException(completion, e)
        }
    }

    fun <R, T> startCoroutineCancellable(block: suspend R.() -> T,
                                         receiver: R,
                                         completion: Continuation<T>,
                                         onCancellation: ((cause: Throwable) -> Unit)? = null) {
        try {
            val cancellable = block.createCoroutineUnintercepted(receiver, completion).intercepted()
            CoroutineUtils.resumeCancellable(cancellable, Result.success(Unit), onCancellation)
        } catch (e: Throwable) {
            resumeWithException(completion, e)
        }
    }
}
