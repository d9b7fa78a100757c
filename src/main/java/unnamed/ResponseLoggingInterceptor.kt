/*
 * Logs the status, URL and media type of each response whose URL contains neither "img-pub" nor
 * "aliyuncs". For text or JSON bodies it also logs the full body, both to Logcat and through a
 * rate-limited network logger.
 */
package unnamed

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

class ResponseLoggingInterceptor : Interceptor {
    private companion object {
        private val TAG: String = "ResponceInterceptor"
        /**
         * 网络日志
         */
        private val networkEvents = RateLimitedLogger.forTagAndSection("network", "network")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response = chain.proceed(chain.request())
        val url = chain.request().url.toString()
        // Bodies without a content type skip the media-type and body logging but still return
        // unchanged.
        if (!url.contains("img-pub") && !url.contains("aliyuncs")) {
            Log.d(TAG, "code     =  : " + response.code)
            Log.d(TAG, "url      =  : " + chain.request().url)
            if (response.body != null && response.body!!.contentType() != null) {
                val mediaType = response.body!!.contentType()
                Log.d(TAG, "mediaType =  : $mediaType")
                if (mediaType.toString().contains("text") || mediaType.toString().contains("json")
                ) {
                    // string() reads and closes the body, so the body can be consumed only once.
                    val string = response.body!!.string()
                    Log.d(TAG, "string    =  : $string")
                    networkEvents.log(
                        "response",
                        "url", url,
                        "code", response.code,
                        "mediaType", mediaType,
                        "string", string
                    )
                    // The text is rebuilt into a fresh body. Without this, callers later in the
                    // chain would get a body that has already been read and closed.
                    val body: ResponseBody = ResponseBody.create(mediaType, string)
                    response = response.newBuilder().body(body).build()
                }
            }
        }
        return response
    }
}
