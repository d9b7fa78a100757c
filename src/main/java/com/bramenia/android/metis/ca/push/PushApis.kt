/*
 * Registers and unregisters this device's push token with the notification backend over Retrofit.
 * The service is created lazily, so nothing is built until register or logout first runs. Both are
 * suspend calls that send channel and environment as query parameters and the encrypted user id as
 * a form field.
 */
package com.bramenia.android.metis.ca.push

import com.bramenia.android.metis.appconfig.AppConfig
import com.bramenia.android.metis.network.annotations.NullOrValid
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.ApiConfig
import unnamed.RetrofitFactory

object PushApis {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls share one service
     * instance.
     */
    private val service = lazy {
        RetrofitFactory.createService(PushService::class.java, ApiConfig.getBaseUrl())
    }

    private val pushService: PushService
        get() = service.value

    suspend fun register(token: String, channel: Int, encryptedUserId: String) {
        pushService.registerPush(
            token = token,
            channel = channel,
            encryptedUserId = encryptedUserId
        )
    }

    suspend fun logout(channel: Int, encryptedUserId: String) {
        pushService.logoutPush(
            channel = channel,
            encryptedUserId = encryptedUserId
        )
    }

    private interface PushService {

        /**
         * channelType is derived from channel: channel 11 gives 3 and any other gives 1, while
         * device defaults to ANDROID.
         */
        @NullOrValid
        @FormUrlEncoded
        @POST("/app-notify-push/android/push/register")
        suspend fun registerPush(
            @Query("token") token: String,
            @Query("channel") channel: Int,
            @Field("encryptedUserId") encryptedUserId: String,
            @Query("naId") naId: Int = AppConfig.environment,
            @Query("device") device: String = "ANDROID",
            @Query("channelType") channelType: Int = if (channel == 11) 3 else 1,
        )

        @NullOrValid
        @FormUrlEncoded
        @POST("/app-notify-push/android/push/logout")
        suspend fun logoutPush(
            @Query("channel") channel: Int,
            @Field("encryptedUserId") encryptedUserId: String,
            @Query("naId") naId: Int = AppConfig.environment,
        )
    }
}
