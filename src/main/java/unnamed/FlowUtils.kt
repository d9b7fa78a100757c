/*
 * Extension operators over kotlinx.coroutines flows. transformFlow and flattenFlow run inner flows
 * strictly one after another. mapFlow and flowTransform are built on transformLatest, so they drop
 * unfinished work when a newer upstream value arrives. mergeFlows collects a group of flows
 * concurrently.
 */
package unnamed

import kotlin.Unit
import kotlin.experimental.ExperimentalTypeInference

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest

/**
 * Resolved once from the key, a default of 16 and bounds 1 to Int.MAX_VALUE.
 */
@JvmField
val defaultConcurrency: Int = getIntOrDefault("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Int.MAX_VALUE)

@ExperimentalCoroutinesApi
fun <T, R> Flow<T>.transformFlow(transform: suspend (value: T) -> Flow<R>): Flow<R> {
    // Maps every value to an inner flow, then collects the inner flows one after another
    return object : Flow<Flow<R>> {
        override suspend fun collect(collector: FlowCollector<Flow<R>>) {
            this@transformFlow.collect(object : FlowCollector<T> {
                override suspend fun emit(value: T) {
                    collector.emit(transform(value))
                }
            })
        }
    }.flattenFlow()
}

@ExperimentalCoroutinesApi
fun <T> Flow<Flow<T>>.flattenFlow(): Flow<T> {
    return object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            this@flattenFlow.collect(object : FlowCollector<Flow<T>> {
                override suspend fun emit(value: Flow<T>) {
                    // emitAll suspends until the inner flow completes, so the next outer value
                    // waits; an endless inner flow holds back the rest.
                    collector.emitAll(value)
                }
            })
        }
    }
}

@OptIn(ExperimentalTypeInference::class)
@ExperimentalCoroutinesApi
fun <T, R> Flow<T>.mapFlow(@BuilderInference transform: suspend (value: T) -> R): Flow<R> {
    // If a transform is still suspended when the next value arrives, transformLatest cancels it
    // and its result is never emitted.
    return flowTransform { value ->
        emit(transform(value))
    }
}

fun <T> Iterable<Flow<T>>.mergeFlows(): Flow<T> {
    // Values from all the flows interleave as they arrive, and the result completes only when
    // every flow has completed.
    return merge()
}

@OptIn(ExperimentalTypeInference::class)
@ExperimentalCoroutinesApi
fun <T, R> Flow<T>.flowTransform(@BuilderInference transform: suspend FlowCollector<R>.(value: T) -> Unit): Flow<R> {
    return transformLatest(transform)
}
