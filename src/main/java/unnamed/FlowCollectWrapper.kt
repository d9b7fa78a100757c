/*
 * Wraps a sink so that a suspending action runs against a collector bound to the caller's
 * coroutine context, with that collector released afterwards. Values sent to the wrapper pass
 * straight through to the wrapped sink.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.coroutineContext

class FlowCollectWrapper<T>(private val collector: SuspendSink<T>, private val action: suspend (SuspendSink<T>) -> Unit) :
    SuspendSink<T> {
    suspend fun collect() {
        val realCollector = ContextCollector(collector, coroutineContext)
        try {
            action(realCollector)
        } finally {
            realCollector.releaseIntercepted()
        }
        // A nested wrapper is collected only after this action finishes, so outer actions always
        // run first.
        val c = collector
        if (c is FlowCollectWrapper<*>) {
            c.collect()
        }
    }

    override suspend fun send(value: T) {
        collector.send(value)
    }
}
