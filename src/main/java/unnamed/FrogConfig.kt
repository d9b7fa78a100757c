/*
 * Every constructor parameter has a default, so callers name only what they change, as in
 * FrogConfig(batchSize = 50). With the defaults the cache holds 65,536 bytes, flushes every 30 s
 * and uploads every 60 s; an upload takes at most 100 items or 524,288 bytes, two run at once, and
 * both timeouts are 15 s.
 */
package unnamed

/**
 * Settings of the Frog tracking client: the server, the in-memory/mmap cache, the flush and upload
 * timers, the upload batches and the HTTP client.
 */
class FrogConfig(
    private val baseUrl: String = "https://frog-data.example",
    private val sessionLimit: Int = 10,
    private val cacheCapacity: Int = 64 * 1024,
    /** Flush the cache right away when the timer starts, instead of after the first interval. */
    val startImmediately: Boolean = false,
    /** Milliseconds between two flushes of the cache to the uploader. */
    val flushInterval: Long = 30 * 1000L,
    /** Milliseconds between two uploads of stored batches. */
    val uploadInterval: Long = 60 * 1000L,
    /** Most stored items taken into one upload. */
    val batchSize: Int = 100,
    /** Most bytes of stored items taken into one upload. */
    val batchCount: Int = 512 * 1024,
    private val connectTimeoutMillis: Long = 15 * 1000L,
    private val maxParallelUploads: Int = 2,
    private val readTimeoutMillis: Long = 15 * 1000L,
) {
    /**
     * The private parameters are exposed only through these read-only functions; the instance
     * never changes after construction.
     */
    fun baseUrl(): String = baseUrl

    /** Most sessions open at once; a negative value means no limit. */
    fun sessionLimit(): Int = sessionLimit

    /** Bytes the cache holds before it is uploaded. */
    fun capacity(): Int = cacheCapacity

    /** Connect timeout of the upload client, in milliseconds. */
    fun connectTimeoutMillis(): Long = connectTimeoutMillis

    /** Uploads in flight at once. */
    fun maxParallelUploads(): Int = maxParallelUploads

    /** Read timeout of the upload client, in milliseconds. */
    fun readTimeoutMillis(): Long = readTimeoutMillis
}
