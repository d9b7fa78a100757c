/*
 * Holds crop settings in private fields with Java-style accessor functions. @JvmOverloads gives
 * Java callers constructors that omit the trailing defaulted arguments.
 */
package unnamed

import android.net.Uri

/**
 * What the system crop screen gets: the image, the crop box's aspect ratio, the output size, and
 * the cache file name the cropped image is written to (it is not returned in the Intent).
 */
class CropInput @JvmOverloads constructor(
    private val dataUri: Uri,
    private val aspectX: Int,
    private val aspectY: Int,
    private val outputX: Int,
    private val outputY: Int,
    private val cacheFileName: String = "crop",
    private val scale: Boolean = true,
    private val returnData: Boolean = false,
) {
    /**
     * Accessors only; nothing changes after construction.
     */
    fun dataUri() = dataUri
    fun aspectX() = aspectX
    fun aspectY() = aspectY
    fun outputX() = outputX
    fun outputY() = outputY
    fun scale() = scale
    fun returnData() = returnData
    fun cacheFileName() = cacheFileName
}
