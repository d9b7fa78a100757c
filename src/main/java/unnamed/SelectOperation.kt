/*
 * Declares what a select operation needs: its coroutine context, registering a disposable handle,
 * trying a clause object with a result, and resuming with a result.
 */
package unnamed

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext

@InternalCoroutinesApi
public interface SelectOperation<in R> {
    /**
     * 直接返回代码里的挂起上下文
     */
    public val context: CoroutineContext

    public fun registerHandler(handle: DisposableHandle /*消灭行为句柄*/)

    public fun trySelect(
        clauseObject: Any,
        result: Any?
    ): Boolean

    public fun resumeSelect(result: Any?)
}
