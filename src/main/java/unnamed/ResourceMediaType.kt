package unnamed

import com.squareup.moshi.Json

/**
 * An enumeration of supported media types.
 */
enum class ResourceMediaType {

    /**
     * Indicates that this media is a video.
     */
    @Json(name = "video")
    VIDEO,

    /**
     * Indicates that this media is audio.
     */
    @Json(name = "audio")
    AUDIO,

    /**
     * Indicates that this media is a PDF.
     */
    @Json(name = "pdf")
    PDF,

    /**
     * Indicates that this media is an image.
     */
    @Json(name = "image")
    IMAGE;
}
