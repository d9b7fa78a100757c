/*
 * Holds the local image path sent over the bridge, empty by default, and its single failure code.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

/**
 * 本机地址图片转成base64
 */
data class LocalPathToBase64Bean(val localPath: String = "") : JsBridgeBean() {

    companion object ErrorCode {
        // 其它错误
        const val ERROR_OTHER = 2400
    }
}
