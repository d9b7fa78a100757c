/*
 * Chooses and caches one storage directory for the app, and offers a helper that creates a file
 * after making sure its parent is a directory. The first getStoreDir call tries fixed external
 * paths in order. It then falls back to the package's Android/data folder on mounted external
 * storage, or else the internal files dir. Later calls return the cached choice.
 */
package unnamed

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.IOException

object StoreDirUtils {

    @JvmStatic
    @Throws(IOException::class)
    fun createFileSafely(file: File): Boolean {
        val parentFile = file.parentFile
        // A missing parent also fails isDirectory, so delete is then a no-op and mkdirs creates
        // the chain. A parent that exists as a plain file is replaced by a directory.
        if (parentFile != null && !parentFile.isDirectory) {
            parentFile.delete()
            parentFile.mkdirs()
        }
        // Returns false when the file already exists.
        return file.createNewFile()
    }

    @Volatile
    private var cachedDir: File? = null

    @JvmStatic
    @Synchronized
    fun getStoreDir(context: Context): File {
        if (cachedDir == null) {
            cachedDir = findStoreDir(context)
        }
        return cachedDir!!
    }

    private fun findStoreDir(context: Context): File {
        for (item in candidatePaths(context)) {
            val dir = File(item)
            if (ensureDirectory(dir)) {
                return dir
            }
        }
        val temp = defaultStoreDir(context)
        if (ensureDirectory(temp)) {
            return temp
        } else {
            SwitchableLog.d("FileUtils", "create store-dir failed : " + temp.absolutePath)
            // The default is returned even when it could not be created, so getStoreDir never
            // yields null but may return a directory that does not exist.
            return temp
        }
    }

    fun ensureDirectory(dir: File): Boolean {
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // exists() is also true for a plain file at that path, so such a path counts as a usable
        // directory.
        return dir.exists()
    }

    private fun defaultStoreDir(context: Context): File {
        return if (isExternalStorageMounted()) {
            File("${Environment.getExternalStorageDirectory().absolutePath}/Android/data/${getPackageName(context)}")
        } else {
            context.filesDir
        }
    }


    fun getPackageName(context: Context): String {
        return context.packageName
    }

    private fun candidatePaths(context: Context) = arrayOf(
        "/sdcard/android/data/${getPackageName(context)}/",
        "/mnt/sdcard/android/data/${getPackageName(context)}/",
        "/sdcard2/android/data/${getPackageName(context)}/",
        "/mnt/sdcard2/android/data/${getPackageName(context)}/",
        "/udisk/android/data/${getPackageName(context)}/",
        "/mnt/udisk/android/data/${getPackageName(context)}/"
    )

    private fun isExternalStorageMounted(): Boolean {
        return "mounted".equals(Environment.getExternalStorageState(), ignoreCase = true)
    }


}
