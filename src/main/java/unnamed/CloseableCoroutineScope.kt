package unnamed

import kotlin.coroutines.CoroutineContext
import java.io.Closeable

/**
 * Closing the scope cancels everything launched in it.
 */
internal class CloseableCoroutineScope(
    context: CoroutineContext
) : Closeable, CoroutineScope {
    override val coroutineContext: CoroutineContext = context

    override fun close() {
        coroutineContext.cancel()
    }
}
