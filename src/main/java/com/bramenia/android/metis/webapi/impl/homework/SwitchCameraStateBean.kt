package com.bramenia.android.metis.webapi.impl.homework

import com.bramenia.android.common.webview.base.JsBridgeBean

/** Page asks to open (isToOpen) or close the camera. */
data class SwitchCameraStateBean(val isToOpen: Boolean = false) : JsBridgeBean()
