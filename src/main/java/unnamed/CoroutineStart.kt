package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Defines the start options for coroutines builders.
 *
 * The summary of coroutine start options is:
 * - [DEFAULT] immediately schedules coroutine for execution according to its context;
 * - [LAZY] starts coroutine lazily, only when it is needed;
 * - [ATOMIC] atomically (in a non-cancellable way) schedules coroutine for execution according to its context;
 * - [UNDISPATCHED] immediately executes coroutine until its first suspension point _in the current thread_.
 */
public enum class CoroutineStart {
    DEFAULT,

    LAZY,

    @ExperimentalCoroutinesApi
    ATOMIC,

    UNDISPATCHED;

    /**
     * Starts the corresponding block as a coroutine with this coroutine start strategy.
     *
     * * [DEFAULT] uses [startCoroutineCancellable].
     * * [ATOMIC] uses [startCoroutine].
     * * [UNDISPATCHED] uses [startCoroutineUndispatched].
     * * [LAZY] does nothing.
     */
    @InternalCoroutinesApi
    public operator fun <R, T> invoke(block: suspend R.() -> T, receiver: R, completion: Continuation<T>): Unit =
        when (this) {
            // This start can be cancelled before the block runs.
            DEFAULT -> block.startCoroutineCancellable(receiver, completion)
            // Starts without a cancellation check, so the block begins even if the job was already
            // cancelled.
            ATOMIC -> block.startCoroutine(receiver, completion)
            // Runs in the calling thread until the block first suspends.
            UNDISPATCHED -> startCoroutineUndispatched(block, receiver, completion)
            // Nothing runs here; a lazy coroutine waits until something starts it later.
            LAZY -> Unit // will start lazily
        }

    /**
     * `true` only for [LAZY].
     */
    public val isLazy: Boolean get() = this === LAZY
}
