/*
 * Combines a coroutine context and a value sender with a suspending runSafely call.
 */
package unnamed

import kotlin.Unit

interface ScopedRunner<T> : HasCoroutineContext, ValueSender<T> {
    suspend fun runSafely(block: () -> Unit)
}
