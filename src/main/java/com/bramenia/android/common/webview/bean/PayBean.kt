/*
 * Holds the pay channel and raw JSON payment data, both null by default, with codes separating
 * failure, cancel and WeChat install or version problems.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean
import com.google.gson.JsonObject
import unnamed.PayChannel

/**
 * 在 APP 中触发内购或微信支付流程
 */
data class PayBean(val type: PayChannel? = null, val payment: JsonObject? = null) : JsBridgeBean() {
    companion object ErrorCode {
        /**
         * Fallback for failures that none of the specific codes below cover.
         */
        const val ERROR_OTHER = 1300
        // 支付失败
        const val ERROR_FAIL = 1301
        // 支付取消
        const val ERROR_CANCEL = 1302
        // 未安装微信
        const val ERROR_WEIXIN_NOT_INSTALL = 1303
        // 微信版本过低
        const val ERROR_WEIXIN_OUTDATED = 1304
    }
}
