package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

/** Page asks whether carrier one-tap login is available. */
class CanQuickLoginBean : JsBridgeBean()
