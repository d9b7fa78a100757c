/*
 * Defines a fixed-message CancellationException that is raised when a child of a scoped flow is
 * cancelled, and keeps no stack frames.
 */
package unnamed

import java.util.concurrent.CancellationException

internal class ChildCancelledException : CancellationException(
    "Child of the scoped flow was cancelled"
) {
    /** Clears the stack trace instead of filling it in. */
    override fun fillInStackTrace(): Throwable {
        // Skips capturing frames, so each construction stays cheap.
        stackTrace = arrayOf()
        return this
    }
}
