/*
 * Each function mirrors the kotlinx.coroutines builder of the same name, but block gets a
 * ContextScope over the new coroutine's own coroutineContext, so it sees that coroutine's Job and
 * dispatcher rather than the caller's. async and launch first wrap the given scope's context in
 * CoroutineScope, which makes the new coroutine a child of that context's Job. If the context has
 * no Job, CoroutineScope adds a fresh one that nothing else cancels.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.Unit
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

// Entry points that forward to the coroutine builder implementations.
object CoroutineBuilders {
    /**
     * An empty context adds nothing, so the scope's own context applies. DEFAULT start schedules
     * the block at once.
     */
    fun <T> async(
        scope: HasCoroutineContext,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend HasCoroutineContext.() -> T
    ) = CoroutineScope(scope.coroutineContext).async(context, start) { ContextScope(coroutineContext).block() }

    /**
     * Returns the Job, which carries no result; a failure in block travels through the Job
     * hierarchy, and there is nothing to await.
     */
    fun launch(
        scope: HasCoroutineContext,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend HasCoroutineContext.() -> Unit
    ) = CoroutineScope(scope.coroutineContext).launch(context, start) { ContextScope(coroutineContext).block() }

    /**
     * Blocks the calling thread until block finishes and returns its result.
     */
    fun <T> runBlocking(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend HasCoroutineContext.() -> T
    ): T = kotlinx.coroutines.runBlocking(context) { ContextScope(coroutineContext).block() }

    /**
     * Suspending, so it can only be called from a coroutine or another suspend function.
     */
    suspend fun <T> withContext(
        context: CoroutineContext,
        block: suspend HasCoroutineContext.() -> T
    ): T = kotlinx.coroutines.withContext(context) { ContextScope(coroutineContext).block() }
}
