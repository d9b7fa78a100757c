/*
 * Starts one async child per path inside coroutineScope, so uploadAll returns only after every
 * upload has ended. Each child catches its own Exception, so one failed upload neither cancels the
 * others nor throws out of uploadAll.
 */
package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/** Uploads one file, or several side by side. */
abstract class BatchUploader<T> {

    abstract suspend fun upload(filePath: String): T

    /**
     * Uploads every path in parallel and splits the outcomes into (successes, failures), each in
     * the order of paths; a failure keeps its error.
     */
    suspend fun uploadAll(filePaths: List<String>): Pair<List<ItemUploadResult<T>>, List<ItemUploadResult<T>>> =
        coroutineScope {
            val results = filePaths.map { path ->
                async {
                    try {
                        ItemUploadResult(path, upload(path), null)
                    } catch (e: Exception) {
                        ItemUploadResult<T>(path, null, e)
                    }
                }
            }.awaitAll()
            // Success is decided by a null throwable and not by the result, so an upload that
            // returns null still counts as a success.
            results.filter { it.throwable == null } to results.filter { it.throwable != null }
        }
}
