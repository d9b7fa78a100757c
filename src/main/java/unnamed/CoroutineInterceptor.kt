/*
 * Declares a coroutine context element that wraps continuations and later releases them, and makes
 * it findable in a context either by its companion InterceptorKey or by a polymorphic
 * AbstractContextKey.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * 协程续体拦截器
 */
@OptIn(ExperimentalStdlibApi::class)
interface CoroutineInterceptor : CoroutineContext.Element {

    /**
     * 拦截 [continuation]，返回包装后的续体
     */
    fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    /**
     * 释放 [continuation]
     *
     * @param continuation 待释放的续体
     */
    fun releaseContinuation(continuation: Continuation<*>)

    /**
     * A polymorphic key matches only when isSubKey accepts this element's key and tryCast returns
     * a non-null result; any other key matches only if it is InterceptorKey itself.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
            if (key is AbstractContextKey<*, *>) {
                @Suppress("UNCHECKED_CAST")
                if (key.isSubKey(this.key)) key.tryCast(this) as? E else null
            } else {
                @Suppress("UNCHECKED_CAST")
                if (InterceptorKey === key) this as E else null
            }

    /**
     * Removal mirrors get: on a match the context shrinks to EmptyContext, otherwise this element
     * is returned unchanged.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
            if (key is AbstractContextKey<*, *>) {
                if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyContext else this
            } else {
                if (InterceptorKey === key) EmptyContext else this
            }

    companion object InterceptorKey : CoroutineContext.Key<CoroutineInterceptor>
}
