/*
 * Business error payload that turns itself into the data carried by a NetApiException.
 */
package com.bramenia.tutor.infra.api.retrofit

import com.vallenix.tutor.common.model.BaseData
import com.bramenia.tutor.infra.api.base.NetApiException

data class ErrorData(
    var businessStatus: Int = 0,
    var message: String = "",
    var nativeUrl: String = ""
) : BaseData() {

    /**
     * Builds a new ApiExceptionData and copies all three fields; defaults of 0 and empty strings
     * pass through unchanged.
     */
    fun toApiExceptionData(): NetApiException.ApiExceptionData {
        val data = NetApiException.ApiExceptionData()
        data.businessStatus = businessStatus
        data.message = message
        data.nativeUrl = nativeUrl
        return data
    }
}
