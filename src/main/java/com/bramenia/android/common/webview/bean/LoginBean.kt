/*
 * Holds the redirect, keyfrom and login screen text fields, each empty by default, with codes
 * separating a user cancel (801) from other failures (800).
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

/**
 * 登录(拉起APP登录界面)
 */
data class LoginBean(
    val redirect: String = "",
    val keyfrom: String = "",
    val loginTitle: String = "",
    val loginBackText: String = "",
    val loginFrom: String = ""
) : JsBridgeBean() {

    companion object ErrorCode {
        // 其它错误
        const val ERROR_OTHER = 800
        // 用户取消登录
        const val ERROR_LOGIN_CANCEL = 801
    }
}
