/*
 * Carries one toast message from the JS bridge, empty by default.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

data class ToastBean(
        val message: String = ""
) : JsBridgeBean()
