/*
 * Picks and prepares directories on app storage: getCacheDir prefers external storage,
 * createDirectory makes a path on demand, and resolveDirectory falls back to the application
 * instance's cache directory when the given one is unusable.
 */
package unnamed

import android.content.Context
import java.io.File

/** Where the app keeps its files: the cache directory and the directories made under it. */
object Environment {

    /** The external cache directory while external storage is there, else the internal one. */
    fun getCacheDir(context: Context): File = context.externalCacheDir ?: context.cacheDir

    /** Makes [dir] (and its parents) when it isn't there yet; returns it. */
    fun createDirectory(dir: File): File {
        // The mkdirs result is not checked, so dir comes back even when it still does not exist.
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    /** [dir] when it is a writable directory; otherwise the app's internal cache directory. */
    fun resolveDirectory(dir: File): File =
        if (dir.isDirectory && dir.canWrite()) dir
        else createDirectory(com.bramenia.android.metislive.MetisApplication.getInstance().cacheDir)
}
