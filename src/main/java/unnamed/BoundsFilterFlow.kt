/*
 * Wraps a source flow of offsets so that each collection forwards to the collector only the values
 * that the owner's threshold test does not drop.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BoundsFilterFlow(
    private val source: Flow<Offset>,
    private val owner: BoundsFilter
) : Flow<Offset> {
    override suspend fun collect(collector: FlowCollector<Offset>) {
        source.collect(BoundsFilterCollector(collector, owner))
    }

    private class BoundsFilterCollector(
        private val downstream: FlowCollector<Offset>,
        private val owner: BoundsFilter
    ) : FlowCollector<Offset> {
        override suspend fun emit(value: Offset) {
            // Drops a value when both coordinates are at least minus the threshold. With threshold
            // 10, (-5, 3) is dropped and (-15, 0) is passed on.
            if (with(owner.config.threshold) { value.x * -1 <= this && value.y * -1 <= this }) {
                return
            } else {
                downstream.emit(value)
            }
        }
    }
}
