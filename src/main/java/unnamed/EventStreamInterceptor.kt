package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Passes event stream requests straight on, skipping the wrapped interceptor
 *
 */

class EventStreamInterceptor(private val realInterceptor: Interceptor) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Any Accept header containing text/event-stream bypasses the wrapped interceptor
        // completely.
        return if (request.header("Accept")?.contains("text/event-stream") == true) {
            chain.proceed(request)
        } else {
            realInterceptor.intercept(chain)
        }
    }
}
