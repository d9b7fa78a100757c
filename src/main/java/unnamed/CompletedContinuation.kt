package unnamed

import kotlin.Unit

/**
 * Container of a completed continuation's result together with its cancellation handlers.
 */
public data class CompletedContinuation(
        @JvmField val result: Any?,
        @JvmField val cancelHandler: AbstractPlaceholder? = null,
        @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
        @JvmField val idempotentResume: Any? = null,
        @JvmField val cancelCause: Throwable? = null
) {

    /**
     * cancelHandler runs before onCancellation; either may be absent.
     */
    fun callCancellationHandlers(continuation: CancellableContinuationImpl<*>, cause: Throwable) {
        cancelHandler?.let { continuation.callCancelHandler(it, cause) }
        onCancellation?.let { continuation.callOnCancellation(it, cause) }
    }

    /**
     * Returns `true` if the coroutine was cancelled.
     */
    public val isCancelled: Boolean get() = cancelCause != null
}
