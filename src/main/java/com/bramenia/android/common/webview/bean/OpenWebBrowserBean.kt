/*
 * Holds the URL for the system browser, empty by default, with one failure code.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

/**
 * 打开系统浏览器加载URL
 */
data class OpenWebBrowserBean(val url: String = "") : JsBridgeBean() {

    companion object ErrorCode {
        // 其它错误
        const val ERROR_OTHER = 3400
    }
}
