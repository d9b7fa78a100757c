/*
 * Requests the usable share channels; no fields, only the generic error 2100.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

/**
 * 获取可用分享渠道列表
 */
class GetShareListBean : JsBridgeBean() {

    companion object ErrorCode {
        const val ERROR_OTHER = 2100
    }
}
