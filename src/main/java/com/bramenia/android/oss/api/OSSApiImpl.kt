/*
 * Retrofit service that fetches any resource by its full URL and returns the unparsed response
 * body.
 */
package com.bramenia.android.oss.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

internal class OSSApiImpl {
    internal interface CommonService {
        @GET
        fun fetchResource(@Url url: String): Call<ResponseBody>
    }
}
