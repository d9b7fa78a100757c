package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.Unit
import kotlin.coroutines.EmptyCoroutineContext

// Entry points that forward to the coroutine builder implementations.
object CoroutineLauncher2 {
    /**
     * An empty context adds nothing, so the scope's own context applies. DEFAULT start schedules
     * the block at once.
     */
    fun <T> async(
        scope: HasCoroutineContext,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend HasCoroutineContext.() -> T
    ) = createDeferred(scope, context, start, block)

    fun launch(
        scope: HasCoroutineContext,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend HasCoroutineContext.() -> Unit
    ) = launchCoroutine(scope, context, start, block)

    /**
     * Blocks the calling thread until block finishes and returns its result.
     */
    fun <T> runBlocking(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend HasCoroutineContext.() -> T
    ): T = BlockingBuilders.runBlocking(context, block)

    /**
     * Suspending, so it can only be called from a coroutine or another suspend function.
     */
    suspend fun <T> withContext(
        context: CoroutineContext,
        block: suspend HasCoroutineContext.() -> T
    ): T = withContextSwitch(context, block)
}
