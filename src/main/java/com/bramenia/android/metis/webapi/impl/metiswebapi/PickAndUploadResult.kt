/*
 * Carries token, videoStatus, contentType and localUrl as BaseData; only token and localUrl may be
 * null.
 */
package com.bramenia.android.metis.webapi.impl.metiswebapi

import com.bramenia.android.vgo.data.BaseData

data class PickAndUploadResult(
    val token: String?,
    val videoStatus: Boolean,
    val contentType: String,
    val localUrl: String?
) : BaseData()
