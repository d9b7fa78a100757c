/*
 * Sets the top-right button's visibility, icon and label, defaulting to shown with empty icon and
 * text.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

data class SetRightButtonBean(
    // 是否隐藏右上角按钮
    val hidden: Boolean = false,
    // 右上角按钮图标
    val image: String = "",
    // 右上角按钮文案
    val text: String = ""
) : JsBridgeBean()
