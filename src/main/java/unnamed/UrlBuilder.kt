/*
 * Parses the base with OkHttp's HttpUrl and appends each param as an encoded query parameter.
 */
package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrl

/** Builds a log SDK endpoint URL: the base URL with the SDK's query parameters appended. */
object UrlBuilder {
    @JvmStatic
    fun buildUrl(url: String, urlParams: UrlParams): String {
        // Throws for a string that is not a valid http or https URL.
        val builder = url.toHttpUrl().newBuilder()
        // Existing query parameters stay; a repeated key is added again rather than replaced.
        for ((key, value) in urlParams.toParams()) {
            builder.addQueryParameter(key, value)
        }
        return builder.build().toString()
    }
}
