/*
 * Shares paging data in a scope: each value is wrapped in a holder bound to that scope, the holder
 * it replaces gets refresh(), and the latest snapshot is replayed to later collectors.
 */
package unnamed

import androidx.paging.PagingData
import androidx.annotation.CheckResult

@CheckResult
public fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> {
    return cachedInTracked(scope, null)
}

internal fun <T : Any> Flow<PagingData<T>>.cachedInTracked(
    scope: CoroutineScope,
    tracker: FlowTracker?
): Flow<PagingData<T>> {
    return transformEach {
        send(ScopedFlowHolder(scope, it))
    }.runningReduce { previousSnapshot, currentSnapshot ->
        previousSnapshot.refresh()
        currentSnapshot
    }.map {
        it.snapshot()
    }.onStart {
        // nothing to do when collection starts
    }.onCompletion {
        // nothing to do when collection ends
    }.shareIn(scope, SharingStarted.Lazily, 1)
}
