package unnamed

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

object ImageUtils2 {
    /**
     * Saves bitmap into the album as fileName plus the format's extension: from Android 10 on through
     * MediaStore (DCIM/Camera, no storage permission needed); before that into DCIM/Camera directly, which with
     * scanToMediaStore the media scanner is told about. False when the write fails, e.g. without the storage permission.
     */
    fun saveBitmap(
        context: Context,
        fileName: String,
        bitmap: Bitmap,
        format: Bitmap.CompressFormat,
        scanToMediaStore: Boolean
    ): Boolean {
        return try {
            val (ext, mime) = when (format) {
                Bitmap.CompressFormat.PNG -> "png" to "image/png"
                Bitmap.CompressFormat.JPEG -> "jpg" to "image/jpeg"
                else -> "webp" to "image/webp"
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, "$fileName.$ext")
                    put(MediaStore.Images.Media.MIME_TYPE, mime)
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera")
                }
                val resolver = context.contentResolver
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
                resolver.openOutputStream(uri)?.use { bitmap.compress(format, 100, it) } ?: return false
            } else {
                val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
                if (!dir.exists()) dir.mkdirs()
                val file = File(dir, "$fileName.$ext")
                if (scanToMediaStore) {
                    ScreenshotUtils.saveBitmap(context, file.absolutePath, bitmap, format)
                } else {
                    file.outputStream().use { bitmap.compress(format, 100, it) }
                }
            }
            true
        } catch (e: Exception) {
            false
        }
    }
}
