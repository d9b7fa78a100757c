package unnamed

import java.util.concurrent.CancellationException

@PublishedApi
internal fun cancelConsumer(channel: ConsumerChannel<*>, cause: Throwable?) {
    // A null cause cancels with no cause; a non-cancellation cause is wrapped so the channel still
    // gets a CancellationException.
    channel.cancel(
        cause?.let { (it as? CancellationException) ?: ExceptionFactory.newCancellationException("Channel was consumed, consumer had failed", it) }
    )
}
