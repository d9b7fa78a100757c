/*
 * Sets the top-left button's visibility, icon and label, defaulting to shown with empty icon and
 * text.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

data class SetLeftButtonBean(
    // 是否隐藏左上角按钮
    val hidden: Boolean = false,
    // 左上角按钮图标
    val image: String = "",
    // 左上角按钮文案
    val text: String = ""
) : JsBridgeBean()
