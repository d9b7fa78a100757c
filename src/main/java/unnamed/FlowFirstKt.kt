/*
 * Returns the first flow element that matches a predicate. NoValue marks "nothing found", so a
 * matching null element still counts as a result.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref
import java.util.NoSuchElementException

suspend fun <T> Flow<T>.first(predicate: suspend (T) -> Boolean): T {
    val result = Ref.ObjectRef<Any?>()
    result.element = NoValue
    val collector = FirstMatchCollector(predicate, result)
    try {
        collect(collector)
    } catch (e: FlowAbortedException) {
        e.checkOwnership(owner = collector)
    }
    // If the flow completes with no match, the sentinel is still there and NoSuchElementException
    // is thrown.
    if (result.element === NoValue) {
        throw NoSuchElementException("Expected at least one element matching the predicate ${predicate}")
    }
    @Suppress("UNCHECKED_CAST")
    return result.element as T
}
