/*
 * Serializable image-viewer settings; the original and thumbnail Uris are kept as strings so Java
 * serialization can write them, and are parsed back into Uri objects on request.
 */
package unnamed

import android.graphics.Color
import android.net.Uri
import androidx.annotation.ColorInt
import java.io.Serializable

class ImageViewerConfig(
    original: Uri,
    thumbnail: Uri? = null,
    val allowDownload: Boolean = false,
    val allowShare: Boolean = false,
    @ColorInt val bgColor: Int = Color.BLACK,
    val maxScale: Float = 2f,
    val isOriginalSize: Boolean = false
) : Serializable {
    val original = original.toString()
    val thumbnail = thumbnail?.toString()

    fun hasOriginal() = !StringUtils3.isBlank(original)

    fun getOriginalUri(): Uri = Uri.parse(original)
    /**
     * A null thumbnail stays null.
     */
    fun getThumbnailUri(): Uri? = thumbnail?.let { Uri.parse(it) }
}
