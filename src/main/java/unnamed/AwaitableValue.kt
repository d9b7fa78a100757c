/*
 * Exposes a CompletableBase result through Awaitable, casting the stored result to T in both the
 * suspending and the immediate accessor.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

open class AwaitableValue<T>(parentContext: CoroutineContext, active: Boolean): CompletableBase<T>(parentContext, true, active), Awaitable<T> {
    override suspend fun await(): T {
        return awaitInternal() as T
    }

    override fun getValue(): T {
        return getResult() as T
    }
}
