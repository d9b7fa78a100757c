/*
 * Turns jump data into an image source built from an image file's absolute path.
 */
package unnamed

import android.content.Context

class ShareImageConverter(private val context: Context) : DataConverter<JumpData, ImageSource> {
    override fun convert(data: JumpData): ImageSource {
        return ImageSource(getImageFileFrom(context, data).absolutePath)
    }

    override fun isValid(data: JumpData): Boolean {
        // Only share type 1 qualifies, and it also needs a non-blank image URL or file path.
        return if (data.shareType == 1) {
            !data.imageUrl.isNullOrBlank()
                    || !data.imageFileAbsolutePath.isNullOrBlank()
        } else false
    }
}
