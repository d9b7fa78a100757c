/*
 * Runs the action on a releasable wrapper of the collector and releases it even if the action
 * throws, then collects the upstream into the unwrapped collector.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.coroutineContext

internal class OnCompletionFlow<T>(
        val action: suspend (SuspendSink<T>) -> Unit,
        val flow: Flow<T>
) : Flow<T> {

    override suspend fun collect(p: SuspendSink<T>) {
        val collector = ReleasableCollector(p, coroutineContext)
        try {
            action(collector)
        } catch (e: Throwable) {
            collector.releaseIntercepted()
            throw e
        }
        collector.releaseIntercepted()
        flow.collect(p)
    }

}
