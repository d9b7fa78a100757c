/*
 * Declares navigation to a URL with extra key/value pairs passed along.
 */
package unnamed

interface UrlRouter {
    fun navigate(url: String, vararg extras: Pair<Any, Any?>)
}
