/*
 * Keeps the image uris as strings so the Serializable config can be stored, and parses them back
 * on each read.
 */
package unnamed

import android.net.Uri
import java.io.Serializable

/**
 * What one preview page shows: the original image, an optional thumbnail shown while it loads, and
 * the page's options. Travels in fragment arguments, so the uris are kept as strings.
 */
class SingleImageConfig(
    original: Uri?,
    thumbnail: Uri? = null,
    val allowDownload: Boolean = false,
    val allowShare: Boolean = false,
    val maxScale: Float = 2f,
    val isOriginalSize: Boolean = false,
    val isFromCache: Boolean = false,
) : Serializable {
    private val originalUri = original?.toString()
    private val thumbnailUri = thumbnail?.toString()

    /**
     * Parses on every access, so each read returns a new Uri.
     */
    val original: Uri? get() = originalUri?.let(Uri::parse)

    val thumbnail: Uri? get() = thumbnailUri?.let(Uri::parse)

    /**
     * A whitespace-only original counts as invalid even though original still parses to a Uri.
     */
    val isValid: Boolean get() = !originalUri.isNullOrBlank()
}
