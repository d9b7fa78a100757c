/*
 * Holds the preview settings and is parcelled from the builder into the preview activity. isValid
 * gates both launch and display: originals must be non-empty with no null entries, and thumbnails,
 * when present, must match in size. For example, 3 originals with 2 thumbnails is invalid. count
 * assumes originals is non-null, which isValid guarantees.
 */
package com.bramenia.android.metis.imagePreview

import android.net.Uri
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ImagePreviewConfig(
    /** 原始图片 */
    var originals: List<Uri?>? = null,
    /** 小图，可一一对应 */
    var thumbnails: List<Uri?>? = null,
    /** 默认激活 */
    var activeIndex: Int = 0,
    /** 是否支持保存图片 */
    var allowDownload: Boolean = false,
    var allowShare: Boolean = false,
    var maxScale: Float = 2f,
    var isOriginalSize: Boolean = false
) : Parcelable {
    val isOriginalSizeEnabled: Boolean
        get() = isOriginalSize

    val isValid: Boolean
        get() = hasNoNullUris(originals) && (thumbnails == null || thumbnails?.size == originals?.size)

    val count: Int
        get() = originals!!.size

    /**
     * Returns false for null or empty input and returns false at the first null entry; otherwise
     * it returns true.
     */
    fun hasNoNullUris(origin: List<Uri?>?): Boolean {
        return if (origin.isNullOrEmpty()) {
            false
        } else {
            origin.forEach { uri ->
                if (uri == null) {
                    return false
                }
            }
            return true
        }
    }
}
