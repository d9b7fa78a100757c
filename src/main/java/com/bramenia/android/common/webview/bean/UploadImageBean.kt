/*
 * Carries a JS bridge image upload request: the local file path, whether progress tips show (on by
 * default), and its failure codes.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

data class UploadImageBean(
        val localPath: String = "",
        val isShowProgressTips: Boolean = true
) : JsBridgeBean() {
    companion object ErrorCode {
        const val ERROR_OTHER = 1700

        const val ERROR_UPLOAD_FAIL = 1701
    }
}
