/*
 * Closes a possibly null Closeable, attaching any close failure to an existing error as
 * suppressed.
 */
package unnamed

import java.io.Closeable

@PublishedApi
internal fun closeAndAddSuppressed(closeable: Closeable?, e: Throwable?) {
    when {
        closeable == null -> {
        }
        e == null -> closeable.close()
        else -> try { closeable.close() } catch (closeException: Throwable) { e.addSuppressed(closeException) }
    }
}
