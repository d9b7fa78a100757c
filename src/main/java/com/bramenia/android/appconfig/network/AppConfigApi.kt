/*
 * Declares a Retrofit suspend GET that sends the given map as query parameters and parses the
 * reply into BaseConfigWrap.
 */
package com.bramenia.android.appconfig.network

import com.bramenia.android.appconfig.data.BaseConfigWrap
import retrofit2.http.GET
import retrofit2.http.QueryMap

internal interface AppConfigApi {

    interface AppConfigService {
        @GET("/tutor-c-app-config/android/app-configs")
        suspend fun getConfigs(@QueryMap configParams: Map<String, String>): BaseConfigWrap
    }
}
