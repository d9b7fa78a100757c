/*
 * Saves bitmaps and raw streams as files in the directory from getFileDir, and reads them back
 * scaled. Every save, lookup and delete names its file through fileNameFor. This lets one URL
 * reach the same file from saveBitmap, saveStream, getCacheFile, loadBitmap and deleteBitmap.
 * Bitmaps are written as PNG.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream

object FileShareHelper : FileShareBase() {

    /**
     * isEnabled returns this constant, so the helper always reports itself disabled.
     */
    private val enabled = false

    fun loadBitmap(context: Context, url: String, maxsize: Int): Bitmap? {
        val file = getCacheFile(context, url)
        return ImageUtils.getBitmapFromUriScaled(context, Uri.fromFile(file), maxsize)
    }


    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun getName(): String {
        return "bitmap"
    }

    @Throws(FileNotFoundException::class)
    fun saveBitmapFile(dir: File, url: String, image: Bitmap): File {
        val file = with(FileHelper) { File(dir, fileNameFor(url)).clearFile() }
        val out = FileOutputStream(file)
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        image.compress(getCompressFormat(), 100, out)
        out.close()
        return file
    }

    fun deleteBitmap(context: Context, url: String?): Boolean {
        // A null url throws NullPointerException here instead of returning false.
        return deleteCachedFile(context, fileNameFor(url!!))
    }

    @Throws(FileNotFoundException::class)
    fun saveBitmap(context: Context, url: String, bitmap: Bitmap): File {
        return saveBitmapFile(getFileDir(context), url, bitmap)
    }

    fun saveFromUri(context: Context, url: String, imageUri: Uri): File? {
        var sourceContent: InputStream? = null
        return try {
            sourceContent = context.contentResolver.openInputStream(imageUri)
            // If the resolver gives a null stream, the whole call returns null; otherwise use
            // closes the stream after saving.
            val targetInput = context.contentResolver.openInputStream(imageUri)
            //TODO: Do some bitmap processing?
            targetInput?.use { saveStream(context, url, it) }
        } finally {
            closeQuietly(sourceContent)
        }
    }

    @Throws(FileNotFoundException::class)
    fun saveStream(context: Context, url: String?, fin: InputStream): File {
        val file = with(FileHelper) { File(getFileDir(context), fileNameFor(url!!)).clearFile() }
        val out = FileOutputStream(file)
        val buf = ByteArray(1024)
        // Copying runs in 1024-byte chunks and stops at the first read returning 0 or less, where
        // -1 marks the end of the stream.
        var len = fin.read(buf)
        while (len > 0) {
            out.write(buf, 0, len)
            len = fin.read(buf)
        }
        out.close()
        return file
    }

    fun getCacheFile(context: Context, url: String): File {
        return File(getFileDir(context), fileNameFor(url))
    }

    fun fileNameFor(url: String): String {
        // For example "abc" has hash code 96354 and becomes "96354.png"; a negative hash keeps its
        // minus sign in the name.
        return url.hashCode().toLong().toString() + ".png"
    }

    fun getCompressFormat(): Bitmap.CompressFormat {
        return Bitmap.CompressFormat.PNG
    }
}
