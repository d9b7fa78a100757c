/*
 * Outcome holder whose defaults give an unsuccessful result with an empty message, no info and no
 * exception.
 */
package com.bramenia.android.oss.data.client

data class CallAudioUploadResult(
    val isSuccessful: Boolean = false,
    val msg: String? = "",
    val info: CallAudioUploadInfo? = null,
    val exception: Exception? = null
)
