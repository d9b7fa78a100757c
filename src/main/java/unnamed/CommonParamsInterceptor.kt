/*
 * Adds the common query parameters to every outgoing request, unless the request already sets
 * them.
 */
package unnamed

import android.os.Build
import com.bramenia.android.metis.appconfig.AppConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's common query parameters (product, platform, version, vendor, av) to every
 * request; a parameter the request already carries is kept.
 */
class CommonParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The map is built on every call, so the AppConfig values are read fresh for each request.
        val params = mapOf(
            "_productId" to AppConfig.versionCode.toString(),
            "platform" to "android${Build.VERSION.SDK_INT}",
            "version" to AppConfig.channel,
            "vendor" to AppConfig.deviceId,
            "av" to "5"
        )
        val url = request.url.newBuilder()
        params.forEach { (key, value) ->
            if (request.url.queryParameter(key) == null) url.addQueryParameter(key, value)
        }
        // Only the URL changes; the method, headers and body carry over from the original request.
        return chain.proceed(request.newBuilder().url(url.build()).build())
    }
}
