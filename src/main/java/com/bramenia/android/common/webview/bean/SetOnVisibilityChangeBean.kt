package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

/** Page registers for visibility changes; the web app triggers this bean when it is shown or hidden. */
class SetOnVisibilityChangeBean : JsBridgeBean()
