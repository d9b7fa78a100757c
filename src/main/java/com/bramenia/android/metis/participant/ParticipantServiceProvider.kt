/*
 * A function object: each invoke builds a fresh Retrofit implementation of ParticipantService
 * against the base URL from ApiConfig.
 */
package com.bramenia.android.metis.participant

import unnamed.ApiConfig
import unnamed.RetrofitFactory

object ParticipantServiceProvider : () -> ParticipantService {

    override operator fun invoke(): ParticipantService {
        return RetrofitFactory.createService(
            ParticipantService::class.java,
            ApiConfig.getBaseUrl()
        )
    }
}
