package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

/** Page asks to close the web view's activity. */
class CloseWebViewBean : JsBridgeBean()
