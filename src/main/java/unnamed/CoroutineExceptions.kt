package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    // Invoke an exception handler from the context if present
    try {
        // The return stops here once a handler accepts the exception; without it the fallback
        // would also run.
        context[CoroutineExceptionHandler]?.let {
            it.handleException(context, exception)
            return
        }
    } catch (t: Throwable) {
        // If the handler itself throws, both failures reach the fallback together.
        handleCoroutineExceptionFallback(context, combineExceptions(exception, t))
        return
    }
    // If a handler is not present in the context, fall back to the default handling
    handleCoroutineExceptionFallback(context, exception)
}

fun combineExceptions(originalException: Throwable, thrownException: Throwable): Throwable {
    // The same object means the handler rethrew; adding it as suppressed to itself would throw.
    if (originalException === thrownException) return originalException
    return RuntimeException("Exception while trying to handle coroutine exception", thrownException).apply {
        addSuppressed(originalException)
    }
}
