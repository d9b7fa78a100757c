package unnamed

import android.content.Context
import java.io.File

internal class CachedFileLoader(
    private val url: String,
    private val md5: String,
    private val cachedDir: File,
    private val fallback: ModelLoader?,
    context: Context
) : ModelLoader(context) {

    override suspend fun load(): ModelCacheEntry? {
        // A cache file is named after the expected md5. It counts as a hit only if its MD5 digest
        // equals that md5.
        val cachedFile = File(cachedDir, md5)
        if (cachedFile.exists()) {
            val cachedMd5 = IoUtils.readText(cachedFile)
            if (md5.equals(cachedMd5)) {
                return ModelCacheEntry(cachedFile, md5, url)
            } else {
                // invalid cache
                ModelEventTracker.log(
                    "/paprika/tf/loader", "invalidate cache, md5: " + cachedMd5,
                    mapOf("url" to url, "md5" to md5)
                )
            }
        }

        // The task is fetched or created in every case. With a fallback, the task is not awaited
        // and the fallback's result is returned. Otherwise a failed task yields null.
        val task = ArchiveTaskManager.getOrCreateTask("model", url, md5, cachedDir, md5)
        return if (fallback != null) {
            fallback.load()
        } else if (task.awaitResult()) {
            ModelCacheEntry(cachedFile, md5, url)
        } else {
            null
        }
    }
}
