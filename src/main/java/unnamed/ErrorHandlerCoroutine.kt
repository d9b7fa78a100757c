package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Unit

/**
 * Any error ends the flow without emitting or rethrowing.
 */
class ErrorHandlerCoroutine : suspend (FlowCollector<Unit>, Throwable) -> Unit {
    // Errors from the flow are ignored.
    override suspend fun invoke(sink: FlowCollector<Unit>, e: Throwable) {}
}
