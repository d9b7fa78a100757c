/*
 * Lowercases the scheme before the lookup, so matching ignores case, and null is never in the set.
 */
package unnamed

/** The url schemes a web view loads itself; any other scheme is handed to the app's router. */
object SchemeFilter {
    private val webSchemes = setOf("http", "https", "file", "about", "data", "javascript", "blob")

    fun accepts(scheme: String?): Boolean = scheme?.lowercase() in webSchemes
}
