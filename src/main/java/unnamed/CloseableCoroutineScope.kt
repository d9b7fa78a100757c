/*
 * Coroutine scope over a given context whose close() cancels that context's Job, stopping its
 * coroutines; without a Job it does nothing.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class CloseableCoroutineScope(
    context: CoroutineContext
) : Closeable, CoroutineScope {
    override val coroutineContext: CoroutineContext = context

    override fun close() {
        coroutineContext.cancel()
    }
}
