/*
 * Adds flow operators that carry an accumulator through the upstream values, plus one that runs a
 * transform for each value inside a channelFlow.
 */
package unnamed

import kotlin.Unit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow

/**
 * Sentinel for "no value yet", so a null first value of T still counts as a real value.
 */
private object UNINITIALIZED

internal fun <T> Flow<T>.runningReduce(operation: suspend (accumulator: T, value: T) -> T): Flow<T> = flow {
    var accumulator: Any? = UNINITIALIZED
    collect { value ->
        accumulator = if (accumulator !== UNINITIALIZED) {
            @Suppress("UNCHECKED_CAST")
            operation(accumulator as T, value)
        } else value
        @Suppress("UNCHECKED_CAST")
        emit(accumulator as T)
    }
}

internal fun <T, R> Flow<T>.scan(initial: R, operation: suspend (accumulator: R, value: T) -> R): Flow<R> = flow {
    var accumulator = initial
    // initial is emitted before collecting, so an empty upstream still yields one value.
    emit(accumulator)
    collect { value ->
        accumulator = operation(accumulator, value)
        emit(accumulator)
    }
}

internal fun <T, R> Flow<T>.transformChannel(transform: suspend (FlowCollector<R>, T) -> Unit): Flow<R> = channelFlow {
    val collector = ChannelEmitter(this)
    collectWithin(this@transformChannel) {
        transform(collector, it)
    }
}
