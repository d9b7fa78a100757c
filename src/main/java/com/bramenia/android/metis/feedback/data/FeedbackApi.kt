/*
 * Builds, on first use, a Retrofit service that posts a feedback body to a path chosen by biz. Its
 * Moshi instance gets the three Gson-tree adapters from this package, so Gson JsonElement,
 * JsonObject and JsonPrimitive values can be turned into JSON.
 */
package com.bramenia.android.metis.feedback.data

import com.bramenia.android.metis.network.annotations.NotNullAndValid
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.ApiConfig
import unnamed.RetrofitFactory
import unnamed.FeedbackPostBean

/**
 * [FeedbackApi] Metis 反馈 API。
 */
internal object FeedbackApi {

    /**
     * [service] Retrofit 服务。
     */
    val service: FeedbackService by lazy {
        // Read once, inside the lazy block, so changing the base URL later does not affect a
        // service that has already been built.
        val baseUrl = ApiConfig.getBaseUrl()
        val moshi = RetrofitFactory.createMoshiBuilder()
            .add(JsonObjectJsonAdapter())
            .add(JsonElementJsonAdapter())
            .add(JsonPrimitiveJsonAdapter())
        RetrofitFactory.createService(FeedbackService::class.java, baseUrl, moshi)
    }

    /**
     * [FeedbackService] Retrofit 服务。
     */
    interface FeedbackService {

        /**
         * [submitFeedback] 提交反馈。
         */
        @NotNullAndValid
        @POST("/metis-studium-feedback/android/report/{biz}")
        suspend fun submitFeedback(
            @Path("biz") biz: String,
            @Body postBean: FeedbackPostBean,
        )
    }
}
