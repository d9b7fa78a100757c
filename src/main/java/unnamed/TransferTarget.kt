/*
 * Takes untyped input and output objects, with a suspending transfer and flush; isClosed reports
 * the target's closed state.
 */
package unnamed

/**
 * Something data is moved through: it copies from an input to an output, can be flushed and is
 * closed when no longer needed (KeepAliveCloseable wraps one).
 */
interface TransferTarget {
    /** Moves the data of [input] to [output]; false when nothing was transferred. */
    suspend fun transferData(input: Any, output: Any, loadOnNeed: Boolean): Boolean

    fun close()

    suspend fun flush()

    fun isClosed(): Boolean
}
