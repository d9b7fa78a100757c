/*
 * Pairs a result with the handler to run on cancellation.
 */
package unnamed

import kotlin.Unit

data class CompletedWithCancellation(
        @JvmField
        val result: Any?,
        @JvmField
        val onCancellation: (cause: Throwable) -> Unit
)
