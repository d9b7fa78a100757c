/*
 * Wraps an upstream EventFlow so that collecting it passes the collector, paired with the suspend
 * action, to the upstream inside a FlowCollectWrapper.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Unit

/**
 * 流操作.
 *
 */
class ActionFlow<T>(
    /** 上游. */
    private val sharedFlow: EventFlow<T>,
    /** 具体操作. */
    private val action: suspend (FlowCollector<in T>) -> Unit
) :
    EventFlow<T> {
    override suspend fun collect(collector: FlowCollector<in T>): Nothing {
        sharedFlow.collect(FlowCollectWrapper(collector, action))
    }
}
