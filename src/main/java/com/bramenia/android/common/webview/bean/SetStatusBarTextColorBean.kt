/*
 * Chooses the status bar text color, black by default, with 3200 as its single error code.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

data class SetStatusBarTextColorBean(
    // true 白色；false 黑色
    val isWhite: Boolean = false
) : JsBridgeBean() {
    companion object ErrorCode {
        //其他错误
        const val ERROR_OTHER = 3200
    }
}
