/*
 * Returns a local image path to the page in data, with one generic error code.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

/**
 * 返回本地图片路劲
 */
data class Base64ToLocalPathBean(
        val data: String = ""
) : JsBridgeBean() {

    companion object ErrorCode {
        const val ERROR_OTHER = 2300
    }
}
