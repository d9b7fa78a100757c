/*
 * Builds a not-yet-started coroutine from a suspend lambda with a receiver, and offers a helper
 * that intercepts a continuation when it can. A lambda that is a BaseContinuation creates its own
 * coroutine; any other lambda is wrapped in a two-step state machine.
 */
@file:JvmName("ContinuationIntrinsics")

package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>,
): Continuation<Unit> {
    val coroutine = completion.asContinuation()
    val created = if (this is BaseContinuation) {
        this.create(receiver, coroutine) as Continuation<Any>
    } else {
        val context = coroutine.context
        // An EmptyContext picks the wrapper without an interceptor; any other context is handed to
        // the intercepted wrapper.
        if (context === EmptyContext) {
            UninterceptedCoroutine(coroutine as Continuation<Any?>, this, receiver)
        } else {
            InterceptedCoroutine(coroutine as Continuation<Any?>, context, this, receiver)
        }
    }
    return created as Continuation<Unit>
}

fun <T> Continuation<T>.intercepted(): Continuation<T> =
    (this as? SuspendContinuation)?.intercepted() ?: this
