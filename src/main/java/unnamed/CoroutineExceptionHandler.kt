package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * A [CoroutineContext.Element] that defines a coroutine exception handling protocol.
 */
public interface CoroutineExceptionHandler : CoroutineContext.Element {
    /**
     * [CoroutineExceptionHandler] key.
     */
    public companion object Key : CoroutineContext.Key<CoroutineExceptionHandler>

    /**
     * Called with context of the coroutine and the exception that was not caught
     * or otherwise handled by the coroutine.
     */
    public fun handleException(context: CoroutineContext, exception: Throwable)
}
