package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

/** Page asks for the status bar height (dp) for its immersive layout. */
class GetImmerseStatusBarHeightBean : JsBridgeBean()
