/*
 * Holds a captured stack trace together with a mutable count and a fixed key.
 */
package unnamed

class StackTraceSnapshot(
    val stacktrace: Array<StackTraceElement>,
    var count: Int,
    val key: Int
)
