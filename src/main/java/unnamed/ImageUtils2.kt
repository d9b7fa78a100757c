package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import java.io.File

object ImageUtils2 {
    /**
     * Saves bitmap into the album (DCIM/Camera) as fileName plus the format's extension; with
     * scanToMediaStore the media scanner is told about the new file. False when the write fails,
     * e.g. without the storage permission.
     */
    fun saveBitmap(
        context: Context,
        fileName: String,
        bitmap: Bitmap,
        format: Bitmap.CompressFormat,
        scanToMediaStore: Boolean
    ): Boolean {
        return try {
            val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
            if (!dir.exists()) dir.mkdirs()
            val ext = when (format) {
                Bitmap.CompressFormat.PNG -> "png"
                Bitmap.CompressFormat.JPEG -> "jpg"
                else -> "webp"
            }
            val file = File(dir, "$fileName.$ext")
            if (scanToMediaStore) {
                ScreenshotUtils.saveBitmap(context, file.absolutePath, bitmap, format)
            } else {
                file.outputStream().use { bitmap.compress(format, 100, it) }
            }
            true
        } catch (e: Exception) {
            false
        }
    }
}
