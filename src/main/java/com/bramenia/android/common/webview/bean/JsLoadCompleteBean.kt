package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

/** Page reports that its scripts finished loading. */
class JsLoadCompleteBean : JsBridgeBean()
