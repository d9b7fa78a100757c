/*
 * Requests images picked from local storage; count defaults to one image.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

/**
 * 本地获取图片
 */
data class ChooseImageBean(
        val count: Int = 1, //可以选择图片的张数
) : JsBridgeBean() {

    companion object ErrorCode {
        const val ERROR_OTHER = 1500
    }
}
