/*
 * Records a request's URL, trace id and exception text as immutable strings.
 */
package com.bramenia.android.apm.model

import com.vallenix.tutor.common.model.BaseData

data class NetDiagnosisRequest(
        val url: String,
        val cTraceId: String,
        val exception: String
) : BaseData()
