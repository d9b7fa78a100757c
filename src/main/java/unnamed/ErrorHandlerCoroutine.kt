package unnamed

import kotlin.Unit

/**
 * Any error ends the flow without emitting or rethrowing.
 */
class ErrorHandlerCoroutine : suspend p42<Unit>.(Throwable) -> Unit {
    // Errors from the flow are ignored.
    override suspend fun invoke(sink: p42<Unit>, e: Throwable) {}
}
