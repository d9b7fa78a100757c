/*
 * The token is read on every request, so a new sign-in applies from the next call on.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the signed-in user's access token as a Bearer Authorization header, unless the request
 * already carries one or no one is signed in.
 */
class AccessTokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = AccountManager.getAuthToken()?.accessToken
        // A request that already carries Authorization goes out unchanged, so explicit credentials
        // are kept.
        if (token.isNullOrEmpty() || request.header("Authorization") != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
