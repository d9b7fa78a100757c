/*
 * Marks a network-info request; no fields, only a generic error code.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

class GetNetworkInfoBean : JsBridgeBean() {

    companion object ErrorCode {
        const val ERROR_OTHER = 3000
    }
}
