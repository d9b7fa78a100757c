/*
 * An OkHttp interceptor that retries a request once after refreshing the auth token. The retry
 * happens only when all of these hold: the response is HTTP 401, the request has no LoginType tag,
 * the call is not canceled, a token exists and the body's JSON "code" is "401". If no token
 * remains after the refresh, it returns a synthetic response with code 999 and an empty body.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

class ReauthInterceptor : Interceptor {

    /**
     * A missing body, non-JSON body or any parse exception yields false.
     */
    private fun Response.isUnauthorized(): Boolean {
        return runCatching {
            val body = this.readResponseBody()
            JSONObject(body ?: "").optString("code") == "401"
        }.getOrNull() ?: false
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        fun shouldReauth() = response.code == 401
            && request.tag(LoginType::class.java) == null
            && !chain.call().isCanceled()
        // The body check comes last, so the body is read only when all the cheaper checks pass.
        if (!shouldReauth() || AccountManager.getAuthToken() == null || !response.isUnauthorized()) {
            return response
        }

        fun doReauth(): Response {
            // The refresh blocks this thread, and runCatching swallows its exceptions, so the
            // token check after it decides the outcome.
            runBlocking {
                runCatching { RefreshTokenHelper.refreshToken() }
            }
            // The original response is closed before a replacement is returned or a new request is
            // made.
            response.close()
            return if (!AccountManager.hasAuthToken()) {
                Response.Builder()
                    .code(999)
                    .body(ResponseBody.create(null, ""))
                    .protocol(response.protocol)
                    .message("")
                    .request(request)
                    .build()
            } else {
                chain.proceed(RequestAuthorizer.authorize(request))
            }
        }

        return doReauth()
    }
}
