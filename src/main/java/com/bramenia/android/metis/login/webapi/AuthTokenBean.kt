/*
 * A web API response holding an access token and its refresh token.
 */
package com.bramenia.android.metis.login.webapi

import unnamed.WebApiBean

data class AuthTokenBean(
    // 主token
    val accessToken: String,
    // 用于刷新token的refreshToken。
    val refreshToken: String,
) : WebApiBean()
