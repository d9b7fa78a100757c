/*
 * Declares, without bodies, a Continuation that adds isActive and isCancelled along with several
 * single-letter members whose behaviour belongs to implementers. Some of these members are marked
 * as internal or experimental coroutine API, so callers must opt in before using them.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * A Continuation that also exposes isActive and isCancelled state.
 */
interface CancellableContinuation<T> : Continuation<T> {
    /**
     * Calling this member needs an opt-in to the kotlinx.coroutines InternalCoroutinesApi marker.
     */
    @InternalCoroutinesApi
    fun D(p0: Any)

    fun b(): Boolean

    val isActive: Boolean

    val isCancelled: Boolean

    fun k(p0: (Throwable?) -> Unit)

    @InternalCoroutinesApi
    fun l(exception: Throwable): Any?

    @ExperimentalCoroutinesApi
    fun n(value: T, onCancellation: ((Throwable) -> Unit)?)

    /**
     * cause defaults to null, so callers may omit it.
     */
    fun p(cause: Throwable? = null): Boolean

    /**
     * Declared as an extension, so r needs a CoroutineDispatcher receiver in scope.
     */
    @ExperimentalCoroutinesApi
    fun CoroutineDispatcher.r(value: T)

    @InternalCoroutinesApi
    fun s(value: T, idempotent: Any?, onCancellation: ((Throwable) -> Unit)?): Any?
}
