/*
 * A flow whose collection runs block once, with the collector as receiver.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

public class CollectingFlow<T> constructor(
    private val block: suspend FlowCollector<T>.() -> kotlin.Unit,
) : AbstractSafeFlow<T>() {
    public override suspend fun doCollect(collector: FlowCollector<T>) {
        collector.block()
    }
}
