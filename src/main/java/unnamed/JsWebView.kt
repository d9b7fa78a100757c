/*
 * Lets JS bridge code run against any view that offers these two calls.
 */
package unnamed

/** What the JS bridges need of a web view: load a (javascript:) url, on the view's thread. */
interface JsWebView {
    fun loadUrl(url: String)

    fun post(action: Runnable): Boolean
}
