/*
 * Builds Flow values from an iterable, a single value, varargs or a suspending block. The first
 * three send their values straight to the collector on every collect call, so each collection
 * starts over from the first value; the two block builders hand the block to BlockFlow or
 * CollectingFlow.
 */
@file:OptIn(ExperimentalTypeInference::class)

package unnamed

import kotlin.Unit
import kotlin.experimental.ExperimentalTypeInference

fun <T> asFlow(iterable: Iterable<T>): Flow<T> {
    return object : Flow<T> {
        override suspend fun collect(collector: SuspendSink<T>) {
            iterable.forEach { value -> collector.send(value) }
        }
    }
}

fun <T> flow(@BuilderInference block: suspend PagingFlow<T>.() -> Unit): Flow<T> = BlockFlow(block)


fun <T> safeFlow(@BuilderInference block: suspend SuspendSink<T>.() -> Unit): Flow<T> =
    CollectingFlow(block)

fun <T> flowOfSingle(value: T): Flow<T> =
    object : Flow<T> {
        override suspend fun collect(collector: SuspendSink<T>) {
            collector.send(value)
        }
    }

fun <T> flowOfArray(vararg elements: T): Flow<T> =
    ArrayFlow(elements)
