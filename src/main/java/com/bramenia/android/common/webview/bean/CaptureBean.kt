/*
 * Holds a screen-capture request: whether to upload, and a float array named rect, which its
 * comment calls an upload ratio.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

/**
 * 截屏上传功能
 */
data class CaptureBean(
        val upload: Boolean = false,
        /**
         * 上传比例
         */
        val rect: FloatArray = floatArrayOf()
) : JsBridgeBean() {
    companion object ErrorCode {
        const val ERROR_OTHER = 600
        const val ERROR_INVALID_RECT = 601
        const val ERROR_CAPTURE_FAIL = 602
        const val ERROR_UPLOAD_FAIL = 603
    }

    /**
     * Arrays compare by reference, so rect is checked element by element and beans with equal
     * contents match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as CaptureBean

        if (upload != other.upload) return false
        if (!rect.contentEquals(other.rect)) return false

        return true
    }

    /**
     * Folds rect's content hash into upload's hash, so equal beans hash alike.
     */
    override fun hashCode(): Int {
        var result = upload.hashCode()
        result = 31 * result + rect.contentHashCode()
        return result
    }
}
