/*
 * Builds a ByteChunkBuffer, preferring MappedLogCache and falling back to an in-memory
 * FixedByteBuffer of equal capacity if that constructor throws IOException.
 */
package unnamed

import android.content.Context
import java.io.IOException

object CacheFactory2 {

    fun createCache(
        context: Context,
        isOnline: Boolean,
        capacity: Int = config.maxCacheSize
    ): ByteChunkBuffer {
        return try {
            MappedLogCache(context, isOnline, capacity)
        } catch (e: IOException) {
            FixedByteBuffer(capacity).also {
                CommonLogger.log("Mmap cache created failed, using in-memory cache instead.")
            }
        }
    }

}
