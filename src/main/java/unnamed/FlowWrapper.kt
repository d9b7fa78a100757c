/*
 * Wraps an EventFlow, delegating all of its members to it, carries an optional job handle, and
 * fuses through fuseEventFlow.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow

class FlowWrapper<T>(
    flow: EventFlow<T>,
    val job: JobHandle?
) : EventFlow<T> by flow, BaseFlow<T>, FusableFlow<T> {
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): BaseFlow<T> =
        fuseEventFlow(context, capacity, onBufferOverflow)
}
