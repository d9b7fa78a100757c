/*
 * Pairs an object key with its bucket, and neither may be null.
 */
package com.bramenia.android.oss.data

data class OssUploadDataResult(val key: String, val bucket: String)
