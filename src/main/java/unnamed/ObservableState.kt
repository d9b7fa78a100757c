/*
 * Wraps one MutableStateFlow. The value property reads and writes it, asFlow exposes it read-only,
 * and collect forwards to it.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A state holder of the essay chat screen: [value] is read and set directly, and collecting it
 * (or [asFlow]) gives the current value and every later change.
 */
class ObservableState<T>(initial: T) : Flow<T> {

    private val state = MutableStateFlow(initial)

    var value: T
        get() = state.value
        set(value) {
            // A StateFlow drops a value equal to the current one, so collectors see no emission
            // for it.
            state.value = value
        }

    fun asFlow(): StateFlow<T> = state.asStateFlow()

    override suspend fun collect(collector: FlowCollector<T>) {
        state.collect(collector)
    }
}
