/*
 * Describes a file share: its URL, name and extension, then either a channel in type or system
 * sharing with an optional MIME type.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean
import unnamed.AppShortName

/**
 * 分享文件类型
 */
data class DoShareAsFileBean(
        val fileUrl: String = "", //分享的文件
        //文件分享使用
        val fileName: String = "", //分享文件名称
        val extension: String = "",
        val type: AppShortName? = null, //使用的分享渠道
        val systemShare: Boolean = false,//使用系统分享
        //文件分享使用系统分享
        val mimeType: String? = null, //分享文件类型
) : JsBridgeBean() {

    companion object ErrorCode {
        /**
         * Cancellation gets its own code, apart from 3500.
         */
        const val ERROR_SHARE_CANCEL = 3501
        const val ERROR_OTHER = 3500
    }
}
