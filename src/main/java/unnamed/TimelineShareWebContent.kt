/*
 * Carries web-page share data: a required URL plus an optional title, description and thumbnail
 * bitmap.
 */
package unnamed

import android.graphics.Bitmap

class TimelineShareWebContent(

    val title: String?,
    val description: String?,
    val webpageUrl: String,
    val thumbImage: Bitmap?
) : SerializableTag
