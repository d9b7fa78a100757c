/*
 * Keeps the latest value in a state holder, paired with an emit counter, and exposes it as a Flow
 * of non-null values. The flow is read through an adapter that skips pairs with null data.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class StateValueHolder<T : Any>(
    initialValue: T? = null,
) {

    /**
     * The counter starts at Int.MIN_VALUE, so the first emit stores MIN_VALUE + 1.
     */
    private val state: MutableValueHolder<Pair2<Int, T?>> = createStateFlow(
        Pair2(Int.MIN_VALUE, initialValue)
    )

    val flow: Flow<T> = StateFlowAdapter(state)

    fun emit(data: T) {
        state.value = Pair2(state.value.first + 1, data)
    }

    private class StateFlowAdapter<T>(
        private val upstream: Flow<Pair2<Int, T?>>,
    ) : Flow<T> {

        class NonNullCollector<T>(
            private val collector: FlowCollector<T>
        ) : FlowCollector<Pair2<Int, T?>> {
            override suspend fun emit(value: Pair2<Int, T?>) {
                // Only the initial value can be null, because emit accepts non-null T. A holder
                // built without one delivers nothing until the first emit.
                value.second?.let { collector.emit(it) }
            }

        }

        override suspend fun collect(collector: FlowCollector<T>) {
            upstream.collect(NonNullCollector(collector))
        }
    }
}
