package com.bramenia.android.oss.data

/**
 * 语音上传返回的 url 和 contentType，用于后续的上传动作。
 */
data class CallAudioUploadAuth(
        val url: String? = "",
        val contentType: String? = ""
)
