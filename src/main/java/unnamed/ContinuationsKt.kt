/*
 * Continuation helpers that do no work: one returns its argument unchanged, and two frame hooks
 * have empty bodies.
 */
package unnamed

import kotlin.SinceKotlin
import kotlin.coroutines.Continuation

@SinceKotlin("1.3")
public fun <T> asContinuation(completion: Continuation<T>): Continuation<T> = completion

// No-op hook.
@Suppress("UNUSED_PARAMETER")
@SinceKotlin("1.3")
public fun touchFrame(frame: Continuation<*>) {
}

// No-op hook.
@Suppress("UNUSED_PARAMETER")
@SinceKotlin("1.3")
public fun releaseFrame(frame: Continuation<*>) {
}
