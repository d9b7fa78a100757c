/*
 * Immutable holder of a local file's absolute path and name, with its bucket, directory, object
 * name, start time and dialed number.
 */
package com.bramenia.android.oss.data.client

data class CallAudioUploadInfo(
    val fileAbsPath: String,
    val fileName: String,
    val bucketName: String,
    val directoryName: String,
    val objectName: String,
    val startTime: Long,
    val dialedNumber: String
)
