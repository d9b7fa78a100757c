/*
 * Forwards transfers and flushes to a delegate TransferTarget until this wrapper or the delegate
 * is closed; closing passes the delegate, key and keep-alive time to KeepAliveRegistry.release.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class KeepAliveCloseable(
    private val key: String,
    private val keepAliveTime: Long,
    private val delegate: TransferTarget
) : TransferTarget {

    private val closed = AtomicBoolean(false)

    override suspend fun transferData(input: Any, output: Any, loadOnNeed:Boolean): Boolean {
        if (isClosed()) {
            return false
        }
        return delegate.transferData(input, output, loadOnNeed)
    }

    override fun close() {
        // Only the first close reaches release, even when calls are concurrent.
        if (closed.compareAndSet(false, true)) {
            KeepAliveRegistry.release(key, keepAliveTime, delegate)
        }
    }

    override suspend fun flush() {
        if (isClosed()) {
            return
        }
        delegate.flush()
    }

    override fun isClosed(): Boolean {
        return closed.get() || delegate.isClosed()
    }
}
