package com.bramenia.android.metis.webapi.impl.homework

import com.bramenia.android.common.webview.base.JsBridgeBean

/** Page asks the camera preview to sit at top (dp) with the given height (dp). */
data class SetCameraViewSizeBean(val top: Int = 0, val height: Int = 0) : JsBridgeBean()
