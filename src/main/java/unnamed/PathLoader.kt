/*
 * Loads many paths concurrently on the IO dispatcher and splits the results into successes and
 * failures. Subclasses supply loadOne for a single path.
 */
package unnamed

import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

abstract class PathLoader<T> {
    suspend fun loadAll(paths: List<String>?): Pair2<List<UploadResult2<T>>, List<UploadResult2<T>>> =
        withContext(Dispatchers.IO) {
            // A null list yields two empty lists rather than an error.
            if (paths == null) Pair2(emptyList<UploadResult2<T>>(), emptyList<UploadResult2<T>>())
            else paths.map { path ->
                async<UploadResult2<T>> {
                    try {
                        val file = File(path)
                        // A missing file is recorded as a FileNotFoundException without calling
                        // loadOne. Any exception from loadOne is caught and recorded per path.
                        if (file.exists())
                            UploadResult2(path, loadOne(path), null)
                        else UploadResult2(path, null, FileNotFoundException())
                    } catch (e: Exception) {
                        UploadResult2(path, null, e)
                    }
                }
            }.awaitAll().run {
                // Success means non-null data, so a load that returns null lands in the second
                // list with a null error.
                Pair2(filter { it.data != null }, filter { it.data == null })
            }
        }

    abstract suspend fun loadOne(path: String): T
}
