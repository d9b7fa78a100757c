package unnamed

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object HttpClientHolder2 {
    /**
     * Built on first use so the config timeouts are read once; later config changes do not affect
     * it.
     */
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(config.connectTimeoutMillis(), TimeUnit.MILLISECONDS)
            .readTimeout(config.readTimeoutMillis(), TimeUnit.MILLISECONDS)
            .build()
    }
}
