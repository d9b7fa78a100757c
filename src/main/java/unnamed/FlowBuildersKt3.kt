package unnamed

import kotlin.Unit
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs [block] in a new scope coroutine, started undispatched, and returns its result.
 */
public suspend fun <R> coroutineScope(@BuilderInference block: suspend CoroutineScope.() -> R): R =
    suspendCoroutineUninterceptedOrReturn { uCont ->
        val coroutine = FlowCoroutine(uCont.context, uCont)
        // Runs block right away on the caller's thread and returns its result directly unless it
        // suspends.
        coroutine.startUndispatchedOrReturn(coroutine, block)
    }

public fun <R> flow(@BuilderInference block: suspend CoroutineScope.(FlowCollector<R>) -> Unit): Flow<R> {
    // cold flow: every collection runs block in its own scope
    return object : Flow<R> {
        override suspend fun collect(collector: FlowCollector<R>) {
            // Collect returns only after block and every child it launches have finished.
            coroutineScope {
                block(collector)
            }
        }
    }
}
