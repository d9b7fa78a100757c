/*
 * Extends the coroutine Job interface with a method that returns a java.util.concurrent
 * CancellationException; it is marked deprecated and internal.
 */
package unnamed

import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi

@kotlin.Deprecated(
    ""
)
@InternalCoroutinesApi
internal interface CancellableJob : Job {
    @InternalCoroutinesApi
    fun getCancellationError(): CancellationException
}
