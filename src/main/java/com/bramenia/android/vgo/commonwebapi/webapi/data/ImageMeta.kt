/*
 * Mutable metadata for one image, with nullable text fields, zeroed numbers and optional share
 * info.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.data

import com.bramenia.android.vgo.data.BaseData

class ImageMeta : BaseData() {
    var localPath: String? = null
    var imageId: String? = null
    var width = 0
    var height = 0
    var size: Long = 0
    var format: String? = null
    var createdTime: Long = 0
    var shareInfo: ShareInfo? = null
}
