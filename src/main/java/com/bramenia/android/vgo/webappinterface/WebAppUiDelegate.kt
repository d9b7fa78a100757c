/*
 * Lets web bridge calls drive a page's title bar: check and reset its side buttons, set each
 * side's text, image and trigger, and set the title.
 */
package com.bramenia.android.vgo.webappinterface

import com.bramenia.android.common.webview.base.JsBridgeBean

interface WebAppUiDelegate {
    /**
     * 是否正在展示左右按钮
     */
    fun isShowing(): Boolean
    /**
     * 重置左右按钮
     */
    fun reset()
    /**
     * 设置右侧按钮
     */
    fun setRight(hidden: Boolean, text: String?, image: String?, trigger: String? = "", bean: JsBridgeBean? = null): Boolean
    /**
     * 设置左侧按钮
     */
    fun setLeft(hidden: Boolean, text: String?, image: String?, trigger: String? = "", bean: JsBridgeBean? = null): Boolean
    /**
     * 设置标题
     */
    fun setTitle(title: String?)
}
