/*
 * Immutable value holder grouping a start time, bucket name, dialed number and audio file name.
 */
package com.bramenia.android.oss.data.client

data class CallAudioReportInfo(
    val startTime: Long,
    val bucketName: String,
    val dialedNumber: String,
    val audioFileName: String
)
