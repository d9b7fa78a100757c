/*
 * Appends non-null params to a URL, either through Uri's encoding builder or by plain string
 * joining that keeps any fragment at the end.
 */
package unnamed

import android.net.Uri

/**
 * The URL with params added after any query it has (null values are left out). With encode the
 * names and values are percent-encoded; without, they are appended as they are.
 */
fun String.attachToUrl(params: Map<String, Any?>, encode: Boolean): String {
    val entries = params.filterValues { it != null }
    // When nothing remains to add, the string comes back exactly as given.
    if (entries.isEmpty()) return this
    if (encode) {
        val builder = Uri.parse(this).buildUpon()
        entries.forEach { (k, v) -> builder.appendQueryParameter(k, v.toString()) }
        return builder.build().toString()
    }
    // Example: "a/#/x" with {p=1} becomes "a/?p=1#/x", and "a?q=2" becomes "a?q=2&p=1".
    val query = entries.entries.joinToString("&") { (k, v) -> "$k=$v" }
    // A fragment (as in hash-routed pages "…/#/my-lesson") stays after the query.
    val hashIndex = indexOf('#')
    val base = if (hashIndex >= 0) substring(0, hashIndex) else this
    val fragment = if (hashIndex >= 0) substring(hashIndex) else ""
    val separator = if (base.contains('?')) "&" else "?"
    return base + separator + query + fragment
}
