package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean
import unnamed.AppShortName

/**
 * 客户端分享时返回的数据
 * @property imageUrl 图片链接
 * @property imagePath 图片 base64数据
 * @property text 分享文本
 * @property needPreviewImage 分享时是否展示预览
 * @property platform 分享平台
 * @property platformClickTrigger 分享平台点击触发位置
 *
 */
data class ShareAsImageBean(
    // 图片链接
    val imageUrl: String = "",
    // 图片的base64
    val imagePath: String = "",
    // 分享文本
    val text: String = "",
    // 分享平台
    val platform: List<AppShortName>? = null,
    //分享时是否展示预览
    val needPreviewImage: Boolean = false,
    //分享平台点击触发位置
    val platformClickTrigger: String = "",
) : JsBridgeBean() {
    /**
     * The codes share the 700 range, with 700 as the catch-all; 701 marks a user cancel rather
     * than a failure.
     */
    companion object ErrorCode {
        //其他错误
        const val ERROR_OTHER = 700
        //用户取消分享
        const val ERROR_SHARE_CANCEL = 701
        //下载分享图失败
        const val ERROR_DOWNLOAD_IMAGE_FAIL = 702
    }
}
