/*
 * Creates and clears entries in a tempFileDir folder under LiveFileUtils' cache directory,
 * resolving that folder on each call.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import java.io.File

object TempFileManager {

    fun clearTempFiles(context: Context) {
        getTempFileDir(context).listFiles()?.forEach { it.deleteRecursively() }
    }

    fun createTempFile(context: Context): File {
        // Only builds a path named by elapsed realtime in milliseconds; nothing is written here.
        return File(getTempFileDir(context), SystemClock.elapsedRealtime().toString())
    }

    private fun getTempFileDir(context: Context): File {
        val tempFileDir = File(LiveFileUtils.cacheDir(context), TempFileManager.TEMP_FILE_DIR_NAME)
        // deleteOnExit asks for the directory's removal when the JVM exits.
        return LiveFileUtils.ensureDirectory(tempFileDir).apply { deleteOnExit() }
    }

    private const val TEMP_FILE_DIR_NAME = "tempFileDir"
}
