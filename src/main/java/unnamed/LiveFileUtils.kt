/*
 * Static file helpers for the live room that treat null or empty paths as absent instead of
 * throwing. Writers create the parent folders first, while rename and prepareFile clear the target
 * so a new file can take its place. The folder helpers return the app's cache and files folders
 * from the given Context.
 */
package unnamed

import android.content.Context
import java.io.File

/** File helpers of the live room: null-safe checks, atomic-ish writes and the app's folders. */
object LiveFileUtils {

    @JvmStatic
    fun exists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

    /** Size in bytes; 0 for a missing file. */
    @JvmStatic
    fun getSize(file: File?): Long = if (file != null && file.isFile) file.length() else 0L

    /** Makes sure the file's folder exists and the file itself does not, so it can be written anew. */
    @JvmStatic
    fun prepareFile(file: File): Boolean {
        file.parentFile?.let { if (!it.exists()) it.mkdirs() }
        // The result reflects only the delete step: it is true when no file remains at that path.
        return !file.exists() || file.delete()
    }

    @JvmStatic
    fun delete(file: File?): Boolean = file == null || !file.exists() || file.deleteRecursively()

    @JvmStatic
    fun delete(path: String?): Boolean = path.isNullOrEmpty() || delete(File(path))

    /** Renames [oldPath] to [newPath], replacing a file already there. */
    @JvmStatic
    fun rename(oldPath: String, newPath: String?): Boolean {
        // A null or empty new path, or a missing source, returns false before anything on disk is
        // touched.
        if (newPath.isNullOrEmpty()) return false
        val source = File(oldPath)
        val target = File(newPath)
        if (!source.exists()) return false
        target.parentFile?.let { if (!it.exists()) it.mkdirs() }
        if (target.exists() && !target.delete()) return false
        return source.renameTo(target)
    }

    @JvmStatic
    @Throws(java.io.IOException::class)
    fun writeBytes(file: File, bytes: ByteArray) {
        file.parentFile?.let { if (!it.exists()) it.mkdirs() }
        // Replaces any existing content of the file.
        file.writeBytes(bytes)
    }

    /** A local file path that exists (a downloaded resource ready to show). */
    @JvmStatic
    fun isValidUrl(path: String?): Boolean = exists(path)

    @JvmStatic
    fun cacheDir(context: Context): File = context.cacheDir

    /** The app's own files folder, where the room keeps its audio assets. */
    @JvmStatic
    fun getStorageDir(context: Context): File = context.filesDir

    @JvmStatic
    fun ensureDirectory(dir: File): File {
        if (!dir.exists()) dir.mkdirs()
        return dir
    }
}
