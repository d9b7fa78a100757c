/*
 * Extension on x86 that passes ar4(timeMillis).b() and the block to d.
 */
package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
fun <R> x86<R>.runWithTimeout(timeMillis: Long, block: suspend () -> R) {
    d(ar4(timeMillis).b(), block)
}
