/*
 * Builds the upload endpoint from a base URL.
 */
package unnamed

/**
 * The Frog upload address under a base URL: the production collector, or the test one.
 */
class ServerUrlResolver(private val baseUrl: String) {

    fun resolve(production: Boolean): String {
        // Example: "abc/" gives "abc/frog/v3/upload", or "abc/frog/v3/upload/test" for test;
        // trimming the slash avoids a double slash.
        val base = baseUrl.trimEnd('/')
        return if (production) "$base/frog/v3/upload" else "$base/frog/v3/upload/test"
    }
}
