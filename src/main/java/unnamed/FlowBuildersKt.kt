/*
 * Builds a channel-backed Flow whose channel closes when an outside Job completes, while the block
 * produces values.
 */
package unnamed

import kotlin.Unit
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

fun <T> buildFlow(controller: Job, block: suspend ProducerScope<T>.() -> Unit): Flow<T> {
    return ChannelFlows.channelFlow<T> {
        val handle = controller.invokeOnCompletion {
            close()
        }
        // Once the producer finishes, the listener is removed, so the controller no longer holds
        // the closed scope.
        coroutineContext[Job]?.invokeOnCompletion { handle.dispose() }
        block()
    }
}
