/*
 * Wraps a PagingData's flow in a PageStream tied to the given scope. snapshot pairs the stream's
 * output with the parent's receiver, and refresh cancels the stream.
 */
package unnamed

import androidx.paging.PagingData

class ScopedFlowHolder<T>(
    private val scope: HasCoroutineContext,
    private val parent: PagingData<T>,
    tracker: PagingLogger? = null,
) {
    // The tracker passed to the constructor is not kept.
    val tracker: PagingLogger?
        get() = null

    private val flow = PageStream(parent.flow.transform {
        this@ScopedFlowHolder.tracker
    }.catchErrors {
        this@ScopedFlowHolder.tracker
    }, scope)

    fun snapshot(): PagingData<T> {
        return PagingData(flow.output, parent.receiver)
    }

    suspend fun refresh() {
        flow.cancel()
    }
}
