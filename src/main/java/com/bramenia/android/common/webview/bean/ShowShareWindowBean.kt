/*
 * Describes a share-window request from the JS bridge: share info by URL or JSON, optional target
 * apps, a click-trigger string, and its failure codes.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean
import unnamed.AppShortName
import com.google.gson.JsonObject

data class ShowShareWindowBean(
        val shareInfoUrl: String = "",
        val shareInfoJson: JsonObject? = null,
        val platform: List<AppShortName>? = null,
        val platformClickTrigger: String = ""
) : JsBridgeBean() {
    companion object ErrorCode {
        const val ERROR_OTHER = 500

        const val ERROR_SHARE_CANCEL = 501
    }
}
