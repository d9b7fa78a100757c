/*
 * A coroutine context with no elements: lookups return null, folds return the initial value,
 * adding returns the other context, and removing a key returns itself.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext

@SinceKotlin("1.3")
object EmptyContext : CoroutineContext, Serializable {
    private const val serialVersionUID: Long = 0
    /**
     * Returns the singleton on deserialization, so only one instance exists.
     */
    private fun readResolve(): Any = EmptyContext
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = null
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = initial
    override fun plus(context: CoroutineContext): CoroutineContext = context

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this
    override fun hashCode(): Int = 0
    override fun toString(): String = "EmptyCoroutineContext"
}
