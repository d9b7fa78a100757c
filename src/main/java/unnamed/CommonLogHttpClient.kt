/*
 * Holds one shared OkHttp client whose connect and read timeouts come from config.
 */
package unnamed

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object CommonLogHttpClient {
    /**
     * Built on first use so the config timeouts are read once; later config changes do not affect
     * it. The connect and read timeouts are the config's connectTimeoutMillis and readTimeoutMillis
     * (milliseconds).
     */
    val client: OkHttpClient by lazy {
        // Only the two timeouts are set; everything else uses OkHttp's builder defaults.
        OkHttpClient.Builder()
            .connectTimeout(config.connectTimeoutMillis.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(config.readTimeoutMillis.toLong(), TimeUnit.MILLISECONDS)
            .build()
    }
}
