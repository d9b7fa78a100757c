/*
 * Marks a camera-photo request; it has no fields, only its error codes.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

/**
 * 拍照获取本地图片
 */
class CameraBean : JsBridgeBean() {

    companion object ErrorCode {
        /**
         * This code is kept apart from the generic 1600.
         */
        const val ERROR_NO_CAMERA = 1601
        const val ERROR_OTHER = 1600
    }
}
