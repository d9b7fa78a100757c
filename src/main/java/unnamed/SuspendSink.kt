package unnamed

/**
 * Receives items asynchronously.
 */
public interface SuspendSink<in T> {
    /**
     * Sends the item to the sink, **suspending the call** (in a [suspend fun][suspend]).
     */
    public suspend fun send(value: T)
}
