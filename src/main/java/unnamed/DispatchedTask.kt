package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.JvmField
import kotlinx.coroutines.Job

internal abstract class DispatchedTask<in T>(
    // Resumption mode, checked with isCancellableMode before resuming
    @JvmField
    public var resumeMode: Int
) : ScheduledTask() {

    internal abstract val delegate: Continuation<T>

    internal abstract fun takeState(): Any?

    // Unchecked cast from Any? to T
    @Suppress("UNCHECKED_CAST")
    public open fun <T> getSuccessfulResult(state: Any?): T = state as T

    public open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    // Called with the taken state when the job was cancelled before the continuation is resumed
    public open fun cancelResult(takenState: Any?, cause: Throwable) {}

    /**
     * The state is always taken, even on cancellation. Machinery failures are caught, held until
     * afterTask has run, then reported together.
     */
    final override fun run() {
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            // Set Countinuation Context
            withContinuationContext(continuation, delegate.countOrElement) {
                val context = continuation.context
                val state = takeState() // NOTE: Must take state in any case, even if cancelled
                val exception = getExceptionalResult(state)
                /*
                 * Check whether continuation was originally resumed with an exception.
                 * If so, it dominates cancellation, otherwise the original exception
                 * will be silently lost.
                 */
                val job = if (exception == null && resumeMode.isCancellableMode) context[Job] else null
                // A cancelled Job wins only in cancellable mode and only when the state holds no
                // exception. cancelResult sees the taken state before the continuation is resumed
                // with the cancellation cause.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    cancelResult(state, cause)
                    continuation.resumeWith(Result.failure(cause))
                } else {
                    if (exception != null) {
                        continuation.resumeWith(Result.failure(exception))
                    } else {
                        continuation.resume(getSuccessfulResult(state))
                    }
                }
            }

        } catch (e: Throwable) {
            fatalException = e
        } finally {
            // afterTask runs even if resuming threw. runCatching keeps its failure from replacing
            // the earlier one.
            val result = runCatching { taskContext!!.afterTask() }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }

    /**
     * Does nothing when both are null. When both are set, the finally failure is attached to the
     * first as suppressed.
     */
    public fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException === null) return
        if (exception !== null && finallyException !== null) {
            exception.addSuppressed(finallyException)
        }
        // Never null here, because the early return rules out both being null.
        val cause = exception ?: finallyException
        val reason = FatalCoroutineMachineryError(
            "Fatal exception in coroutines machinery for $this. " +
                    "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause!!
        )
        handleCoroutineException(delegate.context, reason)
    }
}
