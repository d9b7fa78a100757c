/*
 * Carries the page title to set, empty when none is given.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

data class SetTitleBean(
    // 标题
    val title: String = ""
) : JsBridgeBean()
