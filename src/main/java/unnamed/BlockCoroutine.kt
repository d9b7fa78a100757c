/*
 * Wraps a suspend block in a job whose coroutine is created but not run until the job starts.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlinx.coroutines.CoroutineScope

private class BlockCoroutine(
    parentContext: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) : ActiveContextJob(parentContext, false) {

    /**
     * This job serves as both the block's scope and its completion.
     */
    private val continuation: Continuation<Unit> = block.createCoroutineUnintercepted(
        receiver = this,
        completion = this
    )

    override fun onStart() {
        continuation.resumeUnit(this)
    }
}
