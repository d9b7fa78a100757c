/*
 * Holds userName, path and type as a WebApiBean data class with value-based equality.
 */
package com.bramenia.android.metis.webapi.impl.metiswebapi

import unnamed.WebApiBean

data class OpenWxMiniProgramBean(
    val userName: String,
    val path: String,
    val type: Int,
) : WebApiBean()
