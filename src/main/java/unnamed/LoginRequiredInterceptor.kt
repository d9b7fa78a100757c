/*
 * OkHttp interceptor that lets a request proceed only while the network is connected, and
 * otherwise throws MissingUrlException carrying the request URL.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

class LoginRequiredInterceptor : Interceptor {
	override fun intercept(chain: Interceptor.Chain): Response {
		if (NetUtils.isNetworkConnected(OkHttpConfig.getAppContext())) {
			return chain.proceed(chain.request())
		} else {
			val url = chain.request().url.toUri().toString()
			throw MissingUrlException(url)
		}
	}
}
