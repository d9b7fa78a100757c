/*
 * Runs on the scope's context; an exception from the flow or the action fails the launched
 * coroutine, which the scope then handles.
 */
package unnamed

import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects in a new coroutine of scope; cancelling the returned Job stops collection.
 */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, action: suspend (T) -> Unit): Job {
    return scope.launch { this@collectIn.collect { action(it) } }
}
