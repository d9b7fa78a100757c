/*
 * Fetches feature configuration over Retrofit and flattens one feature's items into a
 * key-to-string map. The service is built lazily, and each fetch first waits for the login config
 * to be ready.
 */
package com.bramenia.android.metis.feconfig

import com.bramenia.android.metis.network.annotations.NotNullAndValid
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import unnamed.LoginConfig
import unnamed.AppContainer
import unnamed.AppEnvironment
import unnamed.ConfigItem
import unnamed.RetrofitFactory
import unnamed.Result

/**
 * 获取功能配置
 */
internal object  ConfigApi {

    /**
     * 获取Config
     */
    interface ConfigService {
        @NotNullAndValid
        @GET("/metis-feconfig/android/feature-configs/v2/by-feature")
        suspend fun getConfigByFeatureKey(
            @Query("featureKey") featureKey: String,
            @Header("caid") caid: String = AppContainer.caid
        ): Result<Map<String, List<ConfigItem>?>>
    }

    /**
     * Built on first use with the base URL current at that moment.
     */
    private val configService: ConfigService by lazy {
        RetrofitFactory.createService(ConfigService::class.java, AppEnvironment.baseUrl)
    }

    suspend fun getFeatureConfigs(featureKey: String = "metis.app"): Map<String, String> {
        LoginConfig.awaitReady()
        // A missing or null entry for featureKey gives an empty map, and duplicate configKeys keep
        // the last item. A list value becomes JSON array text such as [1,2], and a map becomes
        // JSON object text.
        return configService.getConfigByFeatureKey(featureKey).result[featureKey]?.associate {
            it.configKey to when (val value = it.value) {
                is List<*> -> JSONArray(value).toString()
                is Map<*, *> -> JSONObject(value).toString()
                else -> value.toString()
            }
        } ?: emptyMap()
    }
}
