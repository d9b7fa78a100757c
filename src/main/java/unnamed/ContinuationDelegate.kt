/*
 * Wraps a continuation so it runs under another coroutine context: every resumption goes straight
 * to the wrapped continuation, and debug stack walking treats that continuation as the caller
 * frame while this wrapper reports no element of its own.
 */
package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class ContinuationDelegate<T>(private val uCont: Continuation<T>, override val context: CoroutineContext) :
        Continuation<T>, CoroutineStackFrame {

    override val callerFrame: CoroutineStackFrame?
        get() = uCont as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? = null

    override fun resumeWith(result: Result<T>) {
        uCont.resumeWith(result)
    }
}
