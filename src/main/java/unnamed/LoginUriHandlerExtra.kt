/*
 * Turns a raw query string into a name-to-value map.
 */
package unnamed

import android.net.Uri

/** The "/login" route's query, handed to the login page as its "extras" map. */
object LoginUriHandlerExtra {
    fun fromUri(query: String?): Map<String, String> {
        if (query.isNullOrBlank()) return emptyMap()
        // The leading "?" makes Uri parse the whole string as a query part.
        val uri = Uri.parse("?$query")
        // A missing value becomes "", and a repeated name keeps only its first value, so "a=1&a=2"
        // gives {a=1}.
        return uri.queryParameterNames.associateWith { uri.getQueryParameter(it) ?: "" }
    }
}
