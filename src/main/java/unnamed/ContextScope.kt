/*
 * Minimal holder that exposes a given coroutine context and prints that context in toString.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

@Suppress("MemberVisibilityCanBePrivate")
class ContextScope(override val coroutineContext: CoroutineContext) : HasCoroutineContext {
    override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
