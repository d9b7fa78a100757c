/*
 * Runs an action after the upstream ends. On failure it gets an abort sink and the error, and the
 * error is then rethrown. On success it gets a releasable wrapper of the collector and null, and
 * the wrapper is released even if the action throws.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.coroutineContext

/**
 * [catchFlow] 操作符使用的 Flow 实现。
 */
internal class CatchFlow<T>(
        val flow: Flow<T>,
        val action: suspend (SuspendSink<T>, Throwable?) -> Unit
) : Flow<T> {

    override suspend fun collect(p: SuspendSink<T>) {
        try {
            flow.collect(p)
        } catch (e: Throwable) {
            AbortFlowException(e).catchImpl(action, e)
            throw e
        }

        val collector = ReleasableCollector(p, coroutineContext)
        try {
            action(collector, null)
        } catch (e: Throwable) {
            collector.releaseIntercepted()
            throw e
        }
        collector.releaseIntercepted()
    }

}
