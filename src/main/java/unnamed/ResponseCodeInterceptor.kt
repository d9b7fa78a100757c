/*
 * Watches responses for a 403 whose JSON body says login is required; in that case it runs the
 * kick-out action and gives the caller a synthetic response with code 999 and an empty body
 * instead of the real one.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

class ResponseCodeInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // Requests tagged with a LoginType, cancelled calls and sessions without an auth token
        // keep the original 403; the body is only checked after every other condition has passed.
        if (response.code == 403
            && request.tag(LoginType::class.java) == null
            && !chain.call().isCanceled()
            && AccountManager.getAuthToken() != null
            && isLoginRequired(response)
        ) {
            LoginConfig.kickOutAction()
            return Response.Builder()
                .code(999)
                .body(
                    ResponseBody.create(null, "")
                )
                .protocol(
                    response.protocol
                )
                .message(
                    ""
                )
                .request(
                    request
                )
                .build()
        }
        return response
    }

    private fun isLoginRequired(response: Response): Boolean {
        // A missing, unreadable or non-JSON body makes this false, so the real response is
        // returned.
        return kotlin.runCatching {
            val bodyString = response.readResponseBody() ?: ""
            val jsonObject = JSONObject(bodyString)
            jsonObject.optString("code") == "1285"
        }.getOrNull() ?: false
    }
}
