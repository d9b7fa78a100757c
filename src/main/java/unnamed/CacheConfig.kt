package unnamed

/**
 * Limits of the common-log cache and the offline log files (see [config] in CacheConfigHolder.kt):
 * sizes in bytes, durations in milliseconds.
 */
class CacheConfig(
    val maxItemCount: Int,
    val maxItemSize: Int,
    val maxCacheSize: Int,
    val maxAgeMillis: Long,
    val minAccessThreshold: Int,
    val minRecomputeIntervalMillis: Long,
    val maxStoreAttempts: Int,
    val writeCheckIntervalBytes: Long,
    val connectTimeoutMillis: Int,
    val readTimeoutMillis: Int,
    val expirationDuration: Long,
    val maxLogBytes: Int,
    val maxLogFileSize: Int,
    val clearLogTimeWindow: Long,
    val maxLogTotalBytes: Int,
    val availableSpaceBufferSize: Long,
)
