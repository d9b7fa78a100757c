package com.bramenia.android.oss.data

/**
 * @param endpoint 通常是一个 OSS CDN endpoint，也可以带有用于分类的路径后缀
 */
data class OSSImageResource(
    val resourceId: String,
    val bucketName: String? = null,
    val endpoint: String? = null
)
