/*
 * Stores the first value that passes the predicate in the shared ref, then throws
 * FlowAbortedException tagged with itself to stop the flow.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class FirstMatchCollector<T> (
    val predicate: suspend (T) -> Boolean,
    val result: Ref.ObjectRef<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (predicate(value)) {
            result.element = value
            throw FlowAbortedException(this)
        }
    }
}
