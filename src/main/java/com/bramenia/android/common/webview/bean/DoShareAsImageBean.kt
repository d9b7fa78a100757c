/*
 * Describes an image share by URL or by path, with text to send and a nullable channel in type;
 * cancellation has its own code.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean
import unnamed.AppShortName

/**
 * 分享图片分享
 */
data class DoShareAsImageBean(
        val imageUrl: String = "", //分享的图片地址
        val imagePath: String = "", //分享的图片地址
        val text: String = "", //分享文本内容
        val type: AppShortName? = null, //type 使用的分享渠道
) : JsBridgeBean() {

    companion object ErrorCode {
        const val ERROR_SHARE_CANCEL = 2601
        const val ERROR_OTHER = 2600
    }
}
