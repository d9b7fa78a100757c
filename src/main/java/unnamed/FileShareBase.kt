/*
 * Subclasses supply isEnabled and getName; getFileDir turns the name into a cache subfolder, and
 * deleteCachedFile resolves names inside it.
 */
package unnamed

import android.content.Context
import java.io.Closeable
import java.io.File

/**
 * A named cache of shared files: each kind keeps its files in its own folder, named by [getName],
 * under the app's cache directory.
 */
abstract class FileShareBase {

    abstract fun isEnabled(): Boolean

    abstract fun getName(): String

    /** The folder of this cache, created when missing. */
    fun getFileDir(context: Context): File {
        // Creates the folder on every call, e.g. the name "img" gives <cache>/img.
        val dir = File(FileHelper.getCacheDirectory(context), getName())
        FileHelper.makeDirectories(dir)
        return dir
    }

    /** Deletes the cached file [fileName]; true when it is gone. */
    fun deleteCachedFile(context: Context, fileName: String): Boolean {
        val file = File(getFileDir(context), fileName)
        // A missing file counts as deleted, giving true without calling delete.
        return !file.exists() || file.delete()
    }

    fun closeQuietly(closeable: Closeable?) {
        IoUtils.closeQuietly(closeable)
    }
}
