package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Base for flows whose collect always routes emissions through a safe collector; subclasses
 * implement only doCollect and cannot override collect.
 */
@ExperimentalCoroutinesApi
public abstract class AbstractSafeFlow<T> : Flow<T> {

    /**
     * Emits the values of this flow into [collector], which [collect] has already wrapped
     * in a safe collector.
     */
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    abstract suspend fun doCollect(collector: FlowCollector<T>)

    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    public final override suspend fun collect(collector: FlowCollector<T>) {
        // The safe collector is released whether collecting completes or fails
        val safeCollector = kotlinx.coroutines.flow.internal.SafeCollector(collector, coroutineContext)
        try {
            doCollect(safeCollector)
        } finally {
            // Runs even when doCollect throws, so the wrapper's intercepted continuation is
            // released on every exit path.
            safeCollector.releaseIntercepted()
        }
    }
}
