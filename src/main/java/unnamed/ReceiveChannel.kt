package unnamed

import java.util.concurrent.CancellationException

/**
 * Receiving side of a channel. E is covariant, so a ReceiveChannel<Int> can be passed where
 * ReceiveChannel<Number> is expected.
 */
public interface ReceiveChannel<out E> {

    /**
     * Cancels this channel with an optional cancellation [cause].
     *
     * @param cause the optional cancellation exception.
     */
    public fun cancel(cause: CancellationException? = null)

    /**
     * Returns the select clause that receives an element from this channel.
     */
    public fun onReceiveClause(): SelectClause1<E>

    /**
     * Returns the select clause that receives an element from this channel or its closed state.
     */
    public fun receiveOrClosed(): SelectClause1<ValueOrClosed<E>>

    /**
     * Returns an [ChannelIterator] to retrieve elements from this channel
     * using a `for` loop.
     */
    public operator fun iterator(): ChannelIterator<E>
}
