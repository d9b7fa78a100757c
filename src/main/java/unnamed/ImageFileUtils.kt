/*
 * Supports sharing: it adds the channel to a link, fetches a shrunken thumbnail, and finds or
 * downloads the image file to share. The object only forwards to the top-level functions. Both
 * fetches block on network streams, hence @WorkerThread.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.annotation.WorkerThread
import java.io.File
import java.io.IOException
import java.net.URL

/** Helpers the share converters use: tag a shared link with its channel, load thumbnails and images. */
object ImageFileUtils {
    fun appendChannel(url: String, channel: String): String = url.appendChannel(channel)

    @WorkerThread
    fun convertThumbUrl(thumbUrl: String?): Bitmap? = thumbUrl.toThumbFile()
}

/** The link with the share channel (qq, qzone, wechat, pyq) added as its "channel" query parameter. */
fun String.appendChannel(channel: String): String =
    Uri.parse(this).buildUpon().appendQueryParameter("channel", channel).build().toString()

/** Side of the square a share thumbnail is scaled into (WeChat wants a small thumb). */
private const val THUMB_SIZE = 150

/** Downloads the thumbnail at this URL, scaled down to THUMB_SIZE; null without a URL or on failure. */
@WorkerThread
fun String?.toThumbFile(): Bitmap? {
    if (this.isNullOrBlank()) return null
    return try {
        // decodeStream gives null for bytes that are not an image, and that also ends the call
        // with null.
        val bitmap = URL(this).openStream().use { BitmapFactory.decodeStream(it) } ?: return null
        // The scale fits the longer side to 150. A 600x300 image gives 0.25 and becomes 150x75,
        // while a 100x80 image gives 1.5 and is returned as it is.
        val scale = THUMB_SIZE.toFloat() / maxOf(bitmap.width, bitmap.height)
        // coerceAtLeast(1) keeps a very thin image valid: 3000x10 would scale to 150x0 and becomes
        // 150x1. The source is recycled only when a different bitmap came back.
        if (scale >= 1f) bitmap else Bitmap.createScaledBitmap(
            bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true
        ).also { if (it !== bitmap) bitmap.recycle() }
    } catch (e: Exception) {
        null
    }
}

/**
 * The image file to share: the local file when the data has one, else the image URL downloaded to
 * the cache directory (named after the URL's hash, so a second share reuses it).
 */
@WorkerThread
fun getImageFileFrom(context: Context, data: JumpData): File {
    data.imageFileAbsolutePath?.takeIf { it.isNotBlank() }?.let { return File(it) }
    val url = data.imageUrl ?: throw IllegalArgumentException("no image to share")
    val file = File(File(context.cacheDir, "share"), "img_${url.hashCode()}")
    if (!file.exists()) {
        file.parentFile?.mkdirs()
        // The download is written to a .part file and renamed afterwards, so the final name exists
        // only once the file is complete. An interrupted download is therefore never taken as
        // cached by the exists check.
        val tmp = File(file.parentFile, file.name + ".part")
        try {
            URL(url).openStream().use { input -> tmp.outputStream().use { input.copyTo(it) } }
        } catch (e: Exception) {
            tmp.delete()
            throw e
        }
        if (!tmp.renameTo(file)) {
            tmp.delete()
            throw IOException("could not store shared image")
        }
    }
    return file
}
