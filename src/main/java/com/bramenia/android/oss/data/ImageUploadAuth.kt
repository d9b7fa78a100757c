/*
 * Image id with url, content type and method, each defaulting empty.
 */
package com.bramenia.android.oss.data

class ImageUploadAuth(
        val imageId: String = "",
        val url: String = "",
        val contentType: String = "",
        val method: String = "",
)
