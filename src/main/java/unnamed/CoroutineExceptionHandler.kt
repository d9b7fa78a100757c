package unnamed

/**
 * A [ContextElement.Element] that defines a coroutine exception handling protocol.
 */
public interface CoroutineExceptionHandler : ContextElement.Element {
    /**
     * [CoroutineExceptionHandler] key.
     */
    public companion object Key : ContextElement.Key<CoroutineExceptionHandler>

    /**
     * Called with context of the coroutine and the exception that was not caught
     * or otherwise handled by the coroutine.
     */
    public fun handleException(context: ContextElement, exception: Throwable)
}
