/*
 * Supplies one shared CacheConfig, built on the first read of config; Kotlin's default lazy is
 * synchronized, so racing first reads still get a single instance.
 */
package unnamed

val config: CacheConfig by lazy {
    // Values are written as products, e.g. 7 * 24 * 60 * 60 * 1000L = 604,800,000, a week when
    // read as milliseconds.
    CacheConfig(
        maxItemCount = 20,
        maxItemSize = 16 * 1024,
        maxCacheSize = 1000 * 1024,
        maxAgeMillis = 5 * 1000L,
        minAccessThreshold = 1000,
        minRecomputeIntervalMillis = 20 * 1000L,
        maxStoreAttempts = 5,
        writeCheckIntervalBytes = 32 * 1024L,
        connectTimeoutMillis = 10_000,
        readTimeoutMillis = 45_000,
        expirationDuration = 7 * 24 * 60 * 60 * 1000L,
        maxLogBytes = 64 * 1024,
        maxLogFileSize = 1 * 1024 * 1024,
        clearLogTimeWindow = 7 * 24 * 60 * 60 * 1000L,
        maxLogTotalBytes = 500 * 1024 * 1024,
        availableSpaceBufferSize = 1L * 1024 * 1024 * 1024,
    )
}
