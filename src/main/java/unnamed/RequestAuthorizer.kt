/*
 * Adds the signed-in account's access token to outgoing requests; when there is no token, the
 * request goes out unchanged.
 */
package unnamed

import okhttp3.Request

object RequestAuthorizer {
    /** The request again with the current access token as its Bearer authorization (as AccessTokenInterceptor adds it). */
    fun authorize(request: Request): Request {
        val token = AccountManager.getAuthToken()?.accessToken
        if (token.isNullOrEmpty()) return request
        return request.newBuilder().header("Authorization", "Bearer $token").build()
    }
}
