/*
 * Starts coroutines on a HasCoroutineContext receiver. createDeferred returns an Awaitable for the
 * block's result, and launchCoroutine returns a Deferred for a Unit block. Each merges the given
 * context into the receiver's and picks a lazy or eager coroutine object from start.isLazy. Each
 * then starts that object, which also serves as receiver and completion. withContextSwitch
 * suspends the caller and runs the block in a combined context, choosing one of three paths by
 * whether the context or its interceptor changed.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.Unit
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

fun <T> HasCoroutineContext.createDeferred(
        context: CoroutineContext = EmptyContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend HasCoroutineContext.() -> T
): Awaitable<T> {
    val newContext = newCoroutineContext(context)
    // Only the lazy object is given the block, so it can run it later; the eager object gets the
    // block only through startCoroutine.
    val coroutine = if (start.isLazy) LazyDeferred(newContext, block) else AwaitableValue(newContext, true)
    coroutine.startCoroutine(start, coroutine, block)
    return coroutine
}

fun HasCoroutineContext.launchCoroutine(context: CoroutineContext = EmptyContext, start: CoroutineStart = CoroutineStart.DEFAULT, block: suspend HasCoroutineContext.() -> Unit): Deferred {
    val newContext = newCoroutineContext(context)
    val coroutine = if (start.isLazy) BlockCoroutine(newContext, block) else ActiveContextJob(newContext, true)
    coroutine.startCoroutine(start, coroutine, block)
    return coroutine
}

public suspend fun <T> withContextSwitch(context: CoroutineContext, block: suspend HasCoroutineContext.() -> T): T {
    return suspendCoroutineUninterceptedOrReturn { completion ->
        val oldContext = completion.context
        val newContext = oldContext.combineWith(context)
        newContext.ensureActive()
        if (newContext === oldContext) {
            // context unchanged: run the block directly in the caller's context
            val coroutine = ScopedCoroutine(newContext, completion)
            coroutine.startUndispatchedOrReturn(coroutine, block)
        } else {
            val interceptorKey = InterceptorElement.Key
            // Equal interceptor elements, including both absent (null == null), mean no dispatch
            // is needed, so the block starts on the current thread.
            if (newContext[interceptorKey] == oldContext[interceptorKey]) {
                // same interceptor: run undispatched with the new thread context installed
                val coroutine = UndispatchedScopedCoroutine(newContext, completion)
                val coroutineContext = coroutine.context
                // The new thread context covers only the block's synchronous part and is restored
                // in finally even if the block throws.
                val oldState = updateThreadContext(coroutineContext, null)
                try {
                    coroutine.startUndispatchedOrReturn(coroutine, block)
                } finally {
                    restoreThreadContext(coroutineContext, oldState)
                }
            } else {
                // different interceptor: dispatch the block and wait for its result
                val coroutine = DispatchedScopedCoroutine(newContext, completion)
                block.startCoroutineCancellable(coroutine, coroutine)
                // This value is the lambda's return, which suspendCoroutineUninterceptedOrReturn
                // treats as either the result or the suspension marker.
                coroutine.getResult()
            }
        }
    }
}
