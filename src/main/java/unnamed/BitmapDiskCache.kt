/*
 * Stores bitmaps as JPEG files in a bitmapCache folder under the app files directory, each file
 * named by its URL's decimal hashCode. saveBitmap and getFile both derive the name through
 * hashKey, so URLs with equal hash codes map to one file.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object BitmapDiskCache {

    internal fun saveBitmap(context: Context, url: String, bitmap: Bitmap) {
        val bitmapFile = getFileFor(context, hashKey(url))
        val ostream: OutputStream = BufferedOutputStream(FileOutputStream(bitmapFile))
        try {
            // An IOException here is swallowed, and the finally block closes the stream either
            // way.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream)
        } catch (ignore: IOException) {
        } finally {
            ostream.close()
        }
    }

    fun getFile(context: Context, url: String): File {
        return getFileFor(context, hashKey(url))
    }

    fun getCacheDirectory(context: Context): File {
        val cacheDir = File(FileHelper.getAppFilesDir(context), "bitmapCache")
        return with(FileHelper) { cacheDir.ensureDirectory(false) }
    }

    fun getFileFor(context: Context, fileName: String): File {
        return File(getCacheDirectory(context), fileName)
    }

    fun hashKey(url: String): String {
        return url.hashCode().toString()
    }

}
