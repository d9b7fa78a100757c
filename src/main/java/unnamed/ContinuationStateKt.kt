/*
 * Converts between kotlin.Result and a raw stored state: failures are boxed as ExceptionResult,
 * successes are kept as the bare value, and unwrapState turns such a state back into a Result.
 */
package unnamed

import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation

@Suppress("UNCHECKED_CAST")
fun <T> unwrapState(state: Any?, uCont: Continuation<T>): Result<T> {
    return if (state is ExceptionResult) {
        Result.failure(state.cause)
    } else {
        // The cast is unchecked under erasure, so a state of the wrong type is not caught here but
        // fails later, where T is used.
        Result.success(state as T)
    }
}

fun <T> Result<T>.wrapFailure(caller: CancellableContinuation<*>): Any? {
    val exception: Throwable? = exceptionOrNull()
    return when {
        exception != null -> ExceptionResult(exception)
        else -> getOrNull()
    }
}

// Failures become an ExceptionResult; successes keep the cancellation handler when one is given.
fun <T> Result<T>.wrapTerminal(onCancellation: ((Throwable) -> Unit)? = null): Any? {
    val exception: Throwable? = exceptionOrNull()
    return when {
        exception != null -> ExceptionResult(exception)
        onCancellation != null -> CompletedWithCancellation(getOrNull(), onCancellation)
        else -> getOrNull()
    }
}
