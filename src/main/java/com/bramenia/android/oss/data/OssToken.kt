/*
 * Object key and STS credentials, both mutable, plus an optional bucket.
 */
package com.bramenia.android.oss.data

internal data class OssToken(
    var objectKey: String,
    var sts: StsKeySecret,
    val bucket: String? = null
)
