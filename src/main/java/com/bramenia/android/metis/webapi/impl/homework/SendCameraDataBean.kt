package com.bramenia.android.metis.webapi.impl.homework

import com.bramenia.android.common.webview.base.JsBridgeBean

/** Page sends camera settings: the torch on (isTorch) or off. */
data class SendCameraDataBean(val isTorch: Boolean = false) : JsBridgeBean()
