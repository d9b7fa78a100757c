package unnamed

import kotlin.Unit
import kotlin.coroutines.CoroutineContext

/**
 * A wrapper around a given Downstream Collector that preserves a given context
 */
class ContextPreservingCollector<T>(
    downstream: SuspendSink<T>,
    emitContext: CoroutineContext
) : SuspendSink<T> {
    private val context = emitContext
    /**
     * The key is computed once here rather than on every send.
     */
    private val contextKey = ThreadContextHelper.contextKey(emitContext)
    private val collectFn: suspend (T) -> Unit = { value -> downstream.send(value) }

    override suspend fun send(value: T) {
        // Each value is sent downstream with emitContext restored around the call.
        ContextUtils.invokeWithContext(context, value, contextKey, collectFn)
    }
}
