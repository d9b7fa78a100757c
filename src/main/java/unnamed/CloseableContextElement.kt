/*
 * An abstract coroutine dispatcher that subclasses must also make closeable, registered under its
 * own polymorphic context key.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextKey
import kotlinx.coroutines.CoroutineDispatcher
import java.io.Closeable

/**
 * A [CoroutineDispatcher] that can be closed.
 */
abstract class CloseableContextElement : CoroutineDispatcher(), Closeable {

    /**
     * Looking this key up in a context returns the dispatcher element only when it is a
     * CloseableContextElement, otherwise null.
     */
    @ExperimentalStdlibApi
    companion object Key : AbstractCoroutineContextKey<CoroutineDispatcher, CloseableContextElement>(
            CoroutineDispatcher.Key,
            { it as? CloseableContextElement })

    abstract override fun close()
}
