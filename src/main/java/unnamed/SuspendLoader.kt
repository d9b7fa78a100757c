/*
 * Suspend contract for loading NewAppVersionInfo or a URL's text, either possibly null.
 */
package unnamed

interface SuspendLoader {
    suspend fun load(): NewAppVersionInfo?

    suspend fun loadUrl(url: String): String?
}
