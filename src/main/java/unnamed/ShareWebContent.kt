/*
 * Bundles a web page URL with an optional title, description and thumbnail for sharing.
 */
package unnamed

import android.graphics.Bitmap

class ShareWebContent(
    val title: String?,
    val description: String?,
    val webpageUrl: String,
    val thumbImage: Bitmap?
) : SerializableTag
