/*
 * For a select clause, supplies one function that processes a result, one that registers and may
 * return a cancellation handler, one for cancellation, and a result value.
 */
package unnamed

import kotlin.Unit
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.selects.SelectInstance

@InternalCoroutinesApi
interface c96 {
    abstract fun getProcessResFunction(): TriFunction<Any, SelectInstance<*>, Any?, Unit>

    abstract fun getRegisterFunction(): TriFunction<SelectInstance<*>, Any?, Any?, (Throwable) -> Unit>?

    abstract fun getOnCancellationFunction(): TriFunction<Any?, Any?, Any?, Any?>

    abstract fun getResult(): Any
}
