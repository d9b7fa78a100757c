/*
 * Retrofit endpoint that posts one multipart file part to a caller-given URL and parses the reply
 * as ImageMeta.
 */
package com.bramenia.tutor.infra.api.retrofit

import com.bramenia.tutor.infra.api.helper.ImageUploadHelper.ImageMeta
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface FileUploadService {

    @Multipart
    @POST
    fun uploadImage(@Url url: String, @Part file: MultipartBody.Part): Call<ImageMeta>
}
