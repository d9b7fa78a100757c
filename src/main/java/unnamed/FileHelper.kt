/*
 * Static file helpers for choosing app storage directories, appending text, creating directories
 * and files, and deleting trees. Deletion goes through deleteRecursively, which ensureDirectory,
 * makeDirectories, clearFile and deletePath all reuse. appendText and createNoMediaFile swallow
 * errors, and ensureDirectory only logs them. createFileWithParents declares IOException and lets
 * createNewFile's failure through.
 */
package unnamed

import android.content.Context
import android.os.Environment
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter

object FileHelper {

    @JvmStatic
    fun getExternalFilesDir2(context: Context): File? {
        // Returns null when external storage is not mounted. getExternalFilesDir can itself return
        // null.
        return if (isExternalStorageMounted()) context.applicationContext.getExternalFilesDir(null) else null
    }

    @JvmStatic
    fun getAppFilesDir(context: Context): File {
        // Falls back to the internal filesDir whenever the external directory is unavailable.
        return getExternalFilesDir2(context) ?: context.applicationContext.filesDir
    }

    @JvmStatic
    private fun isExternalStorageMounted(): Boolean {
        // Any exception while reading the storage state is treated as not mounted; the state
        // comparison ignores case.
        return try {
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(), true)
        } catch (e: Throwable) {
            false
        }
    }
    fun appendText(file: File?, content: String?) {
        var writer: BufferedWriter? = null
        try {
            // Opens the stream in append mode, so existing content is kept. Text is written as
            // UTF-8 through an 8192-char buffer. Any failure, including a null file, is silently
            // dropped.
            writer = BufferedWriter(OutputStreamWriter(FileOutputStream(file, true), "UTF-8"), 8192)
            writer.append(content)
            writer.flush()
        } catch (ignored: Exception) {
            // ignored
        } finally {
            try {
                writer?.close()
            } catch (ignored: Exception) {
                // ignored
            }
        }
    }

    /**
     * Makes this path a directory. A missing path is created. A regular file with the same name is
     * deleted and replaced by a directory only when rmIfIsFile is true. An existing directory is
     * left as is. Failures are logged rather than thrown, and the same File is returned for
     * chaining.
     */
    fun File.ensureDirectory(rmIfIsFile: Boolean = true): File {
        var failMessage: String? = null
        when {
            !exists() -> {
                if (!mkdirs()) {
                    failMessage = "mkdirs fail"
                }
            }

            isFile -> {
                if (rmIfIsFile) {
                    deleteRecursively(this)
                    if (!mkdirs()) {
                        failMessage = "has same name file, mkdirs fail"
                    }
                } else {
                    failMessage = "has same name file"
                }
            }
        }
        if (failMessage != null) {
            AppLog.d("FileUtils", "mkdir fail, url: ${absolutePath}, reason: $failMessage")
        }
        return this
    }

    @Throws(IOException::class)
    fun createFileWithParents(file: File): Boolean {
        val parentFile = file.parentFile
        if (parentFile != null) {
            // The parent goes through makeDirectories, which also replaces a file sitting at the
            // parent path.
            if (!parentFile.isDirectory) {
                makeDirectories(parentFile)
            }
        }
        // createNewFile returns false if the file already exists.
        return file.createNewFile()
    }

    fun getCacheDirectory(context: Context): File {
        // The external cache is preferred; the internal cache is used when the external one is
        // null.
        return context.getExternalCacheDir() ?: context.getCacheDir()
    }
    fun File.createNoMediaFile(): File {
        // The .nomedia marker goes inside this directory. An existing marker or any error leaves
        // things unchanged, and this is returned either way.
        val noMediaFile = File(absolutePath + "/.nomedia")
        try {
            if (noMediaFile.exists()) {
                return this
            }
            noMediaFile.createNewFile()
        } catch (th: Throwable) {
            //ignore
        }
        return this
    }

    fun makeDirectories(dir: File) {
        if (!dir.exists()) {
            dir.mkdirs()
        } else if (dir.isFile()) {
            deleteRecursively(dir)
            dir.mkdirs()
        }
    }

    fun File.clearFile(): File {
        deleteRecursively(this)
        return this
    }

    fun deleteRecursively(fileOrDirectory: File) {
        if (!fileOrDirectory.exists()) {
            return
        }
        if (fileOrDirectory.isDirectory()) {
            val childFiles = fileOrDirectory.listFiles()
            // listFiles returns null on an I/O error, in which case no children are removed.
            if (childFiles != null && childFiles.isNotEmpty()) {
                for (childFile in childFiles) {
                    deleteRecursively(childFile)
                }
            }
        }
        // Children are removed first because deleting a directory only succeeds when it is empty.
        // Each entry is renamed to its path plus the current millisecond count, for example /a/b
        // followed by those digits, and deleted under that name.
        val toDeleteFile = File(fileOrDirectory.absolutePath + System.currentTimeMillis())
        fileOrDirectory.renameTo(toDeleteFile)
        toDeleteFile.delete()
    }

    fun deletePath(path: String) {
        deleteRecursively(File(path))
    }
}
