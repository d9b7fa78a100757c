/*
 * Describes a share on one channel, whose content comes either from a GET endpoint in shareInfoUrl
 * or directly as a JSON object in shareInfoJson.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean
import unnamed.AppShortName
import com.google.gson.JsonObject

/**
 * 使用分享渠道分享内容
 */
data class DoShareBean(
        val type: AppShortName? = null, //使用的分享渠道
        val shareInfoUrl: String = "", //		分享信息GET接口 获取内容
        val shareInfoJson: JsonObject? = null, //分享渠道的分享信息
) : JsBridgeBean() {

    companion object ErrorCode {
        const val ERROR_SHARE_CANCEL = 2201
        const val ERROR_OTHER = 2200
    }
}
