package unnamed

import java.io.Closeable

/**
 * Closing the scope cancels everything launched in it.
 */
internal class CloseableCoroutineScope(
    context: ContextElement
) : Closeable, CoroutineScope {
    override val coroutineContext: ContextElement = context

    override fun close() {
        coroutineContext.cancel()
    }
}
