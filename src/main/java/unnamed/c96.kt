package unnamed

import kotlin.Unit
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * A contract bundling the callbacks for processing a result, registering, and handling
 * cancellation, plus the result itself.
 */
@InternalCoroutinesApi
interface c96 {
    abstract fun getProcessResFunction(): TriFunction<Any, g96<*>, Any?, Unit>

    abstract fun getRegisterFunction(): TriFunction<g96<*>, Any?, Any?, (Throwable) -> Unit>?

    abstract fun getOnCancellationFunction(): TriFunction<Any?, Any?, Any?, Any?>

    abstract fun getResult(): Any
}
