package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

/**
 * 打开新的app内的WebView
 */
data class OpenWebViewBean(
    val hideNavigation: Boolean = false,
    val immerseStatusBar: Boolean = false,
    val title: String = "",
    val url: String = "") : JsBridgeBean()
