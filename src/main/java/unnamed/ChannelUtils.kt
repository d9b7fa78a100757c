/*
 * Cancels a consumed channel. A CancellationException cause is passed on as it is, any other
 * failure is wrapped in one, and a null cause cancels with none.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel

@PublishedApi
internal fun cancelConsumer(channel: ReceiveChannel<*>, cause: Throwable?) {
    channel.cancel(
        cause?.let { (it as? CancellationException) ?: kotlinx.coroutines.CancellationException("Channel was consumed, consumer had failed", it) }
    )
}
