/*
 * Extension operators that wrap a flow in DistinctFlow with a key selector and an equivalence
 * test. The default operators pass shared function-object instances, which lets distinctWith spot
 * an identical wrapper by reference and reuse it.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

private val identityKeySelector: (Any?) -> Any? = IdentityFunction

private val equalityComparator: (Any?, Any?) -> Boolean = AreEqualFunction

fun <T> Flow<T>.distinct(): Flow<T> {
    // A StateFlow is returned unchanged rather than wrapped.
    if (this is StateFlow<*>) {
        return this
    }
    return distinctWith(identityKeySelector, equalityComparator)
}

@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.distinctWithComparator(
    areEquivalent: (previous: T, current: T) -> Boolean,
): Flow<T> {
    // With the identity selector the keys are the elements themselves, which is why the T-typed
    // comparator is cast to accept Any?.
    return distinctWith(identityKeySelector, areEquivalent as (Any?, Any?) -> Boolean)
}


fun <T, K> Flow<T>.distinctByKey(keySelector: (T) -> K): Flow<T> {
    return distinctWith(keySelector, equalityComparator)
}

fun <T> Flow<T>.distinctWith(
    keySelector: (T) -> Any?,
    areEquivalent: (previous: Any?, current: Any?) -> Boolean,
): Flow<T> {
    if (this is DistinctFlow<*>) {
        // References are compared, not behaviour. A fresh lambda never matches, so it always wraps
        // again.
        if (this.keySelector === keySelector &&
            this.areEquivalent === areEquivalent
        ) {
            return this
        }
    }
    return DistinctFlow(this, keySelector, areEquivalent)
}
