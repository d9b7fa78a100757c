/*
 * Answers the page with the index of the tab its web view belongs to. The index is looked up from
 * the app type stored as a view tag, and the page gets error 901 when no index is found.
 */
package com.bramenia.android.metis.webapi.impl.metiswebapi

import unnamed.ViewIds3
import unnamed.WebApiBean
import unnamed.WebApp
import unnamed.WebAppTabs

/**
 * 获取当前 tab
 */
class GetCurTabBean : WebApiBean() {
    fun getCurTab(webApp: WebApp) {
        val appType = webApp.webView.getTag(ViewIds3.WEB_APP_TYPE_KEY)
        val curTab = if (appType != null) {
            WebAppTabs.tabIndexes().getOrDefault(appType, -1)
        } else -1

        if (curTab < 0) {
            trigger(webApp, 901)
        } else {
            trigger(webApp, null, curTab)
        }
    }
}
