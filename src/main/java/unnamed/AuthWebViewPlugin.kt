/*
 * Plugs an auth bridge into a web app: the bridge is the script interface, and construction
 * registers a handler for token requests.
 */
package unnamed

class AuthWebViewPlugin(val webApp: WebApp) : WebAppPlugin, WebAppLifecycle {

    override fun getName() = "AuthWebView"

    private val bridge: WebViewBridge = WebViewBridge(webApp)

    override fun getJsInterface(): Any = bridge

    init {
        // Must stay below the bridge declaration, because initializers run in order and bridge is
        // set by this point.
        registerAuthHandler()
    }

    fun registerAuthHandler() {
        bridge.handlesList.add(
            JsHandler("Auth.requestAuthToken", AccessTokenBridge::class.java) { bean: TriggerEvent<*> ->
                (bean as? AccessTokenBridge)?.trigger(webApp)
            }
        )
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Any?) {
    }

    companion object
}
