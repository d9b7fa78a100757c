/*
 * A coroutine body that resumes a wrapped continuation with its unwrapped final state, either
 * through the continuation's interceptor with cancellation checks or directly. callerFrame exposes
 * that continuation when it is itself a CoroutineFrame.
 */
package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.jvm.JvmField

internal open class ScopedCoroutine<in T>(
    context: CoroutineContext,
    @JvmField val delegate: Continuation<T>,
) : CoroutineBase<T>(context, true, true), CoroutineFrame {

    final override val callerFrame: CoroutineFrame?
        get() = delegate as? CoroutineFrame

    override fun resumeCancelled(state: Any?) {
        delegate.intercepted().resumeCancellable(unwrapState(state, delegate))
    }

    override fun resumeDirect(state: Any?) {
        delegate.resumeWith(unwrapState(state, delegate))
    }

    final override fun shouldResume(): Boolean {
        return true
    }
}
