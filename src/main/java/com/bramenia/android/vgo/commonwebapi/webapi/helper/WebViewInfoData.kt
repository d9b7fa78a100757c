/*
 * Immutable BaseData wrapper that holds a single version string.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import com.bramenia.android.vgo.data.BaseData

class WebViewInfoData(
    val version: String,
) : BaseData()
