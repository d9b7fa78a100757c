/*
 * Carries text to copy to the clipboard; code 2801 separates a text-type problem from other
 * failures.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

data class CopyToClipboardBean(
        val text: String = "" //复制的文本信息
) : JsBridgeBean() {

    companion object ErrorCode {
        const val ERROR_OTHER = 2800
        const val ERROR_TEXT_TYPE = 2801
    }
}
