/*
 * Runs a suspend function with a receiver as a two-step state machine built on
 * RestrictedContinuation, with no context argument. The first resume calls the function with the
 * receiver and this continuation, the second returns the result, and any further resume throws.
 */
package unnamed

import kotlin.coroutines.Continuation

internal class UninterceptedCoroutine(
    completion: Continuation<Any?>,
    private val function: Any,
    private val receiver: Any?,
) : RestrictedContinuation(completion) {
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? =
        when (label) {
            0 -> {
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
