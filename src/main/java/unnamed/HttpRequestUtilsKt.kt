/*
 * Tells whether a request carries a body that is not multipart form data.
 */
package unnamed

import okhttp3.Request
import okhttp3.internal.http.HttpMethod

internal fun Request.requiresNonMultipartBody() = hasNonMultipartBody()

internal fun Request.hasNonMultipartBody(): Boolean {
    if (!HttpMethod.requiresRequestBody(method)) {
        return false
    }
    // A null body gives false; a null content type becomes the text "null" in the template and so
    // counts as non-multipart.
    return body?.let { "${it.contentType()}".startsWith("multipart/form-data", ignoreCase = true) }?.not() ?: false
}
