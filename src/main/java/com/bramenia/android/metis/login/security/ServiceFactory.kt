/*
 * Creates the Retrofit implementation of SecurityApis.Service against the configured base URL;
 * SecurityApis invokes it once through lazy.
 */
package com.bramenia.android.metis.login.security

import unnamed.ApiConfig
import unnamed.RetrofitFactory

object ServiceFactory : () -> SecurityApis.Service {
    override fun invoke(): SecurityApis.Service {
        return RetrofitFactory.createService(
            service = SecurityApis.Service::class.java,
            baseUrl = ApiConfig.getBaseUrl()
        )
    }
}
