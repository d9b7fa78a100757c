/*
 * Describes an image to save to the album, given by link or base64, both empty by default.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

data class SaveImageToAlbumBean(
    // 图片链接
    val imageUrl: String = "",
    // 图片的base64
    val imagePath: String = ""
) : JsBridgeBean() {
    /**
     * Failure codes run 2700 to 2703, from generic error to save failure.
     */
    companion object ErrorCode {
        //其他错误
        const val ERROR_OTHER = 2700
        //无权限
        const val ERROR_NO_PERMISSION = 2701
        //下载失败
        const val ERROR_DOWNLOAD_FAIL = 2702
        //保存失败
        const val ERROR_SAVE_FAIL = 2703
    }
}
