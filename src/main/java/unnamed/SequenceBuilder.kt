/*
 * Defines the scope of a suspending sequence generator: yield emits one value, and yieldAll passes
 * a sequence's iterator to yieldAllIterator.
 */
package unnamed

import kotlin.coroutines.RestrictsSuspension

@RestrictsSuspension
abstract class SequenceBuilder<in T> {
    abstract suspend fun yield(value: T)
    suspend fun yieldAll(sequence: Sequence<T>) = yieldAllIterator(sequence.iterator())

    abstract suspend fun yieldAllIterator(iterator: Iterator<T>)
}
