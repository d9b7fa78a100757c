package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

/** Page asks for the web view's info (the app version name). */
class GetWebViewInfoBean : JsBridgeBean()
