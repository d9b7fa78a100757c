/*
 * Holds one OkHttpClient, built lazily on the first read of client, with connect and read timeouts
 * taken in milliseconds from ConfigProvider's upload settings.
 */
package unnamed

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object HttpClientHolder {
    /**
     * The config is read only at first access, so later changes do not reach the client.
     */
    private val clientLazy = lazy {
        val okHttpClientBuilder = OkHttpClient.Builder()
        okHttpClientBuilder.connectTimeout(
            ConfigProvider.config.uploadConnectTimeout.toLong(),
            TimeUnit.MILLISECONDS
        ).readTimeout(ConfigProvider.config.uploadReadTimeout.toLong(), TimeUnit.MILLISECONDS)
        okHttpClientBuilder.build()
    }

    val client: OkHttpClient
        get() = clientLazy.value
}
