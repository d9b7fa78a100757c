/*
 * Holds the clipboard text passed over the JS bridge, empty by default.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

data class ReadClipboardTextBean(
    // 剪切板复制的内容
    val text: String = ""
) : JsBridgeBean() {
    /**
     * Failure codes run 3300 to 3302, one per failure kind.
     */
    companion object ErrorCode {
        //其他错误
        const val ERROR_OTHER = 3300
        //无权限
        const val ERROR_PERMISSION_DENY = 3301
        //剪切板读取异常
        const val ERROR_READ_FAIl = 3302
    }
}
