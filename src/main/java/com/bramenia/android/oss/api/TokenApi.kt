/*
 * Retrofit declarations that request an OSS upload token from four server paths, and every call
 * returns an OssToken. The overloads differ in scope: a plain bucket, a bucket within a room, a
 * room with no bucket, or a bucket tied to a source type and source id. Retrofit leaves a nullable
 * query parameter out of the URL when it is null.
 */
package com.bramenia.android.oss.api

import com.bramenia.android.oss.data.OssToken
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal class TokenApi {
    internal interface TokenService {
        @GET("/vallenix-oss-server/android/buckets/{bucket}/uploadToken")
        fun getUploadToken(@Path("bucket") bucket: String,
                           @Query("directory") directory: String?) : Call<OssToken>

        @GET("/tutor-room-resource/android/rooms/{roomId}/buckets/{bucket}/uploadToken")
        fun getUploadToken(@Path("roomId") roomId: Int,
                           @Path("bucket") bucket: String,
                           @Query("directory") directory: String?,
                           @Query("businessId") businessId: Int?) : Call<OssToken>

        /**
         * In this overload the directory argument is sent as extraDirectory, not as directory.
         */
        @GET("/tutor-room-resource/android/rooms/{roomId}/oss-tokens")
        fun getUploadToken(@Path("roomId") roomId: Int,
                           @Query("extraDirectory") directory: String?,
                           @Query("businessId") businessId: Int?) : Call<OssToken>


        @GET("/tutor-exercise-oss/android/buckets/{bucket}/uploadToken")
        fun getUploadToken(@Path("bucket") bucket: String,
                           @Query("sourceType") sourceType: String,
                           @Query("sourceId") sourceId: String,
                           @Query("directory") directory: String?) : Call<OssToken>

    }
}
