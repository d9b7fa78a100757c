package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Marked deprecated with an empty message.
 */
@kotlin.Deprecated(
    ""
)
@InternalCoroutinesApi
internal interface CancellableJob : v83 {
    @InternalCoroutinesApi
    fun getCancellationError(): CancellationException
}
