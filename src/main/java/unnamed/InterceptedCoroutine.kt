/*
 * Runs a suspend function with a receiver as a two-step state machine bound to a given context.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

internal class InterceptedCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val function: Any,
    private val receiver: Any?,
) : SuspendContinuation(completion, context) {
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? =
        when (label) {
            0 -> {
                // The label advances before throwOnFailure, so a failed resume still moves the
                // state on and any later resume reaches the error branch.
                label = 1
                throwOnFailure(result)
                (function as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
            }
            1 -> {
                label = 2
                throwOnFailure(result)
                result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}
