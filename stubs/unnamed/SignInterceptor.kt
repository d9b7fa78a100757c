// Stand-in for the network library's request signer (not served; its key and algorithm can't be
// had): requests pass unsigned, and the local backend replacement checks no signature.
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

class SignInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
