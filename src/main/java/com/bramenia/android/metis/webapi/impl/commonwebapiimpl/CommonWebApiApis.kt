/*
 * Uploads a file as a multipart image part through Retrofit and returns the server's ImageMeta.
 */
package com.bramenia.android.metis.webapi.impl.commonwebapiimpl

import com.bramenia.android.metis.network.annotations.NotNullAndValid
import com.bramenia.android.vgo.commonwebapi.webapi.data.ImageMeta
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url
import unnamed.RetrofitFactory
import unnamed.ApiConfig

object CommonWebApiApis {
    interface Apis {
        @NotNullAndValid
        @Multipart
        @POST
        suspend fun uploadImage(
            @Url url: String,
            @Part("image") requestBody: RequestBody,
        ): ImageMeta
    }

    suspend fun uploadImage2(url: String, file: File): ImageMeta = RetrofitFactory
        .createService(Apis::class.java, ApiConfig.getBaseUrl())
        .uploadImage(url, RequestBody.create("image/jpeg".toMediaTypeOrNull(), file))
}
