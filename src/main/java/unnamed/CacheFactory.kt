package unnamed

import android.content.Context
import java.io.IOException

/**
 * Factory for creating cache instances
 */
object CacheFactory {

    /**
     * Create an mmap cache, falling back to an in-memory cache if that fails
     * @param context Application context
     * @param isOnline Passed on to the mmap cache
     * @param capacity Cache capacity
     * @return ByteChunkBuffer instance
     */
    fun createCache(
        context: Context,
        isOnline: Boolean,
        capacity: Int
    ): ByteChunkBuffer {
        // Only IOException causes the fallback; any other error from the mmap cache reaches the
        // caller.
        return try {
            // Try Mmap cache first
            MmapChunkBuffer(context, isOnline, capacity)
        } catch (e: IOException) {
            // Fallback to memory cache if Mmap creation fails
            val memoryCache = MemoryChunkBuffer(capacity)
            // The fallback is logged so the switch to memory shows up, since callers get the same
            // buffer type either way.
            CarpLog.logError("Mmap cache created failed, using in-memory cache instead.")
            memoryCache
        }
    }

}
