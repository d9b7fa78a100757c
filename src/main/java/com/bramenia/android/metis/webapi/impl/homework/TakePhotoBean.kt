package com.bramenia.android.metis.webapi.impl.homework

import com.bramenia.android.common.webview.base.JsBridgeBean

/** Page asks for a photo; ladderCorrection takes the keystone-corrected image instead of the raw frame. */
data class TakePhotoBean(val ladderCorrection: Boolean = false) : JsBridgeBean()
