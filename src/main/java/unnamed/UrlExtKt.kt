/*
 * Parses the string as a Uri and appends each QueryParams entry, encoded, after any existing
 * query.
 */
package unnamed

import android.net.Uri

fun String.appendParams(params: QueryParams): String {
    val uriBuilder = Uri.parse(this).buildUpon()
    for ((k, v) in params.asMap()) {
        uriBuilder.appendQueryParameter(k, v)
    }
    return uriBuilder.build().toString()
}
