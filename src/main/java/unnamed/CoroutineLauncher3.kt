/*
 * Lets a suspend lambda with a receiver be started through an extension call.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.startCoroutine

fun <R, T> (suspend R.() -> T).launchCoroutine(receiver: R, completion: Continuation<T>) = startCoroutine(receiver, completion)
