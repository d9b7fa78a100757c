package unnamed

import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
public interface TimedScheduler {

    /**
     * @param timeMillis - time to schedule on
     * @param block - runnable to schedule
     * @return - handler to dispose
     */
    public fun scheduleOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle =
        getMainDispatcher().scheduleOnTimeout(timeMillis, block, context)

    /**
     * Implementations must resume the continuation after timeMillis; this has no default, unlike
     * scheduleOnTimeout, which hands off to the main dispatcher.
     */
    public fun resumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>)
}
