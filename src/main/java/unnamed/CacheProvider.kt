/*
 * Builds the byte store by trying a memory-mapped file cache when enabled; if that throws
 * IOException, it logs the error and falls back to an in-heap cache.
 */
package unnamed

import android.content.Context
import java.io.IOException

object CacheProvider {
     fun createCache(context: Context,isOnline :Boolean, config: FrogConfig, enableMMap: Boolean = true): ByteStore {
        if (enableMMap) {
            try {
                return MappedFileCache(context,isOnline, config)
            } catch (e: IOException) {
                FrogLogger.logError(
                    "Init mmap cache failed!"
                ) {
                    appendError(e)
                }
            }
        }
        return HeapCache(config)
    }
}
