/*
 * Writes one fixed line to the common logger whenever a log entry is dropped.
 */
package unnamed

/**
 * Told by [LogCacheManager] when a log entry is dropped (too large, or the cache is full).
 */
object LogDropListener {
    fun onLogDropped() {
        CommonLogger.log("Common log cache is full or the log is too large! Drop log item.")
    }
}
