/*
 * Holds the country code, phone and verify code for a verification-code flow; each defaults to
 * empty, so Kotlin also generates a no-argument constructor.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

/**
 * 给指定手机号发送验证码
 */
data class LoginRequestBean(
    val countryCode: String = "",
    val phone: String = "",
    val verifyCode: String = ""
): JsBridgeBean() {

    /**
     * Codes sit in the 2900 block; 2910 reports that the code was already verified, so no second
     * check is needed.
     */
    companion object ErrorCode {
        // 请求发送验证码时其它异常
        const val ERROR_OTHER = 2920
        // 手机号格式错误
        const val ERROR_ACCOUNT_FORMAT = 2900
        // 请求过于频繁
        const val ERROR_REQUEST_MORE = 2903
        // 用户不存在
        const val ERROR_USER_NOT_EXIST = 2904
        // 验证码不正确
        const val ERROR_VERIFYCODE = 2901
        // 验证码已过期
        const val ERROR_VERIFYCODE_EXPIRED = 2908
        //由于之前已经输了验证码成功，所以此处不需要再次验证
        const val ERROR_HAS_AUTHED = 2910
    }
}
