/*
 * Abstract base for dispatchers. It sits in a coroutine context under the CoroutineInterceptor key
 * and wraps each intercepted continuation in a DispatchedContinuation bound to itself. Subclasses
 * supply dispatch to run the resulting Runnables. Key lookup and removal go through
 * InterceptorHelper.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.ExperimentalStdlibApi
import kotlin.Unit
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi

public abstract class CoroutineDispatcher : AbstractCoroutineContextElement(CoroutineInterceptor), CoroutineInterceptor {
    @ExperimentalStdlibApi
    public companion object Key : AbstractContextKey<CoroutineInterceptor, CoroutineDispatcher>(CoroutineInterceptor, { it as? CoroutineDispatcher })

    public abstract fun dispatch(context: CoroutineContext, block: Runnable)

    @InternalCoroutinesApi
    public open fun dispatchYield(context: CoroutineContext, block: Runnable): Unit = dispatch(context, block)

    public final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        DispatchedContinuation(this, continuation)

    /**
     * Only continuations returned by interceptContinuation may come back here; any other type
     * fails the cast with ClassCastException.
     */
    public final override fun releaseContinuation(continuation: Continuation<*>) {
        (continuation as DispatchedContinuation<*>).release()
    }

    /**
     * Defaults to true, so every resume is dispatched unless a subclass overrides this.
     */
    public open fun isDispatchNeeded(context: CoroutineContext): Boolean = true

    @ExperimentalCoroutinesApi
    public open fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        ParallelismUtils.checkParallelism(parallelism)
        return ParallelismLimitedDispatcher(this, parallelism)
    }

    override fun <E : CoroutineContext.Element> get(key: ContextKey<E>): E? =
        InterceptorHelper.getElement(this, key)

    override fun minusKey(key: ContextKey<*>): CoroutineContext =
        InterceptorHelper.minusKey(this, key)

    /**
     * Formats as the class's simple name, then "@", then its hex address.
     */
    override fun toString(): String = "${CoroutineDebugUtils.classSimpleName(this)}@${CoroutineDebugUtils.hexAddress(this)}" // 类名和地址
}
