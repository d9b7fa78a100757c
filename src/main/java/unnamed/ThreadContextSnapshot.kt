/*
 * Records n thread context elements with their old values through push. restore returns each value
 * to its element, last pushed first, and requires every slot to be filled.
 */
package unnamed

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmField

internal class ThreadContextSnapshot(@JvmField val context: CoroutineContext, n: Int) {
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    val values = arrayOfNulls<Any>(n)
    var index = 0

    @Suppress("UNCHECKED_CAST")
    fun push(element: ThreadContextElement<*>, value: Any?) {
        values[index] = value
        elements[index++] = element as ThreadContextElement<Any?>
    }

    fun restore(context: CoroutineContext) {
        for (i in elements.indices.reversed()) {
            val element = elements[i]!!
            element.restoreThreadContext(context, values[i])
        }
    }
}
