package com.bramenia.android.metis.webapi.impl.homework

import com.bramenia.android.common.webview.base.JsBridgeBean

/** Page asks for the paper corners (keystone points) found in the current preview frame. */
class GetLadderRecognitionBean : JsBridgeBean()
