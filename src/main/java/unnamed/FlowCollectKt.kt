/*
 * Coroutine helpers that run a Flow to its end: into a given collector, with values discarded,
 * with an action on each value, or as a launched Job.
 */
package unnamed

import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collect

/**
 * Checks [collector] first, then collects every value of [flow] into it.
 */
suspend inline fun <reified Type : Any?> collectFlow(collector: FlowCollector<Type>, flow: Flow<Type>) {
    // Throws CancellationException before collecting if this coroutine is already cancelled.
    currentCoroutineContext().ensureActive()
    flow.collect(collector)
}

suspend fun Flow<*>.awaitCompletion() {
    collect()
}

/**
 * The action runs ahead of a zero-capacity buffer, which hands each value over only when the
 * draining side takes it.
 */
suspend inline fun <reified Type : Any?> Flow<Type>.collectEach(noinline action: suspend (value: Type) -> Unit) =
    onEach(action).buffer(Channel.RENDEZVOUS).awaitCompletion()

inline fun <T> Flow<T>.launchCollect(scope: CoroutineScope): Job {
    return scope.launch { awaitCompletion() }
}
