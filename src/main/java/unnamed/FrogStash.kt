/*
 * Buffers items logged before a consumer is ready and hands them over once. stash appends under a
 * lock until drain runs. drain passes the queue to a callback, clears it and marks the stash as
 * flushed, so any later stash call returns false.
 */
package unnamed

import com.bramenia.android.frog.model.FrogData
import java.util.LinkedList
import kotlin.Unit

// Holds items logged before the client is ready, dropping the oldest beyond stashLimit.
class FrogStash(private val stashLimit: Int) {
    private val queue = LinkedList<FrogData>()
    private var flushed = false

    /**
     * The unlocked check skips locking after drain, and the locked recheck guards against a drain
     * that runs concurrently.
     */
    fun stash(data: FrogData) : Boolean {
        if (!flushed) {
            synchronized(this) {
                if (!flushed) {
                    // For example, with a limit of 20 and 20 items already queued, the oldest item
                    // is dropped, so the queue stays at 20 after the add.
                    while (queue.size >= stashLimit) {
                        val droppedData = queue.pollFirst()
                        FrogLogger.logError("Frog has not been initialized yet! Drop incoming item.") {
                            appendFrogData(droppedData)
                        }
                    }

                    queue.addLast(data)
                    FrogLogger.logWarning("Frog has not been initialized yet! Stash current item.") {
                        appendFrogData(data)
                    }

                    return true
                }
            }
        }
        return false
    }

    /**
     * The callback receives the live queue, which is cleared only after the callback returns.
     */
    fun drain(block: (items: List<FrogData>) -> Unit) {
        synchronized(this) {
            block(queue)
            queue.clear()
            flushed = true
        }
    }
}
