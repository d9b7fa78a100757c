package unnamed

import android.graphics.Bitmap

/**
 * Only webpageUrl is required; title, description and thumbImage may be null.
 */
class ShareWebContent2(

    val title: String?,
    val description: String?,
    val webpageUrl: String,
    val thumbImage: Bitmap?
) : SerializableTag
