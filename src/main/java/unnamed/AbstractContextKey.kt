/*
 * Builds a coroutine context key that matches both itself and the topmost key above its base key,
 * and casts elements through safeCast.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

@ExperimentalStdlibApi
internal abstract class AbstractContextKey<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    private val safeCast: (element: CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {
    /**
     * A base that is itself an AbstractContextKey passes on its own root, so every key in a chain
     * shares one root.
     */
    private val topmostKey: CoroutineContext.Key<*> = if (baseKey is AbstractContextKey<*, *>)
        baseKey.topmostKey else baseKey

    internal fun isSubKey(key: CoroutineContext.Key<*>): Boolean =
        key === this || key === this.topmostKey
    internal fun tryCast(element: CoroutineContext.Element) = safeCast(element)
}
