/*
 * Wraps a continuation as a DispatchedContinuation whose context always contains
 * UndispatchedMarker, adding it when missing. A per-thread saved pair of context and old
 * thread-context value lets afterResume restore that state first. The delegate's resume then runs
 * between updateThreadContext and restoreThreadContext.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * 用于维持续体的线程上下文
 */
class ThreadContextContinuation<T>(context: CoroutineContext, uCont: Continuation<T>) : DispatchedContinuation<T>(if (context[UndispatchedMarker] == null) context + UndispatchedMarker else context, uCont) {

    @Volatile
    private var threadLocalIsSet = false
    /**
     * Each thread sees only the pair it stored itself.
     */
    val threadContextValues = ThreadLocal<Pair2<CoroutineContext, Any?>?>()

    /**
     * Runs only when the wrapped continuation has no CoroutineDispatcher: the context is entered
     * and left at once, and the old value is recorded for later restoring.
     */
    init {
        // without a dispatcher in the continuation's context, save the thread context right away
        if (uCont.context[ContinuationInterceptor] !is CoroutineDispatcher) {
            // update thread context with threadContext object
            val threadContextOld = updateThreadContext(context, null)
            restoreThreadContext(context, threadContextOld)
            setThreadContext(context, threadContextOld)
        }
    }


    override fun afterResume(result: Any?) {
        // Restores and clears any value saved by setThreadContext on this thread.
        if (threadLocalIsSet) {
            threadContextValues.get()?.let {
                restoreThreadContext(it.first, it.second)
            }
            threadContextValues.remove()
        }
        val state = result.unwrapState(delegate)
        val cont = delegate
        val context = cont.context
        var undispatchedCompletion: ThreadContextContinuation<*>? = null
        // update thread context with threadContext object
        val oldValue = updateThreadContext(context, null)
        // 避免每次都执行这些逻辑，仅在线程上下文有变化时处理。
        if (oldValue !== NO_THREAD_ELEMENTS) {
            undispatchedCompletion = cont.updateUndispatchedCompletion(context, oldValue)
        }

        try {
            delegate.resumeWith(state)
        } finally {
            // Skips restoring only when the undispatched completion was marked as set but holds no
            // saved value on this thread.
            if (undispatchedCompletion == null || undispatchedCompletion.shouldRestoreContext()) {
                // restore thread context
                restoreThreadContext(context, oldValue)
            }
        }
    }

    fun shouldRestoreContext(): Boolean {
        // Also clears this thread's entry, so once the flag is set, a second call on the same
        // thread returns false.
        val noSet = threadLocalIsSet && threadContextValues.get() == null
        threadContextValues.remove()
        return !noSet
    }

    fun setThreadContext(contextElement: CoroutineContext, threadContext: Any?) {
        threadLocalIsSet = true
        threadContextValues.set(Pairs.pairOf(contextElement, threadContext))
    }
}
