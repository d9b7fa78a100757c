/*
 * Adds a JS bridge to a web app and passes each AuthTokenBean the bridge delivers to the handler
 * given in the constructor. Its lifecycle and web-event callbacks do nothing.
 */
package unnamed

import com.bramenia.android.metis.login.webapi.AuthTokenBean
import kotlin.Unit

class LoginAuthWebView(webApp: WebApp, private val handler: (WebApiBean) -> Unit) : WebAppLifecycle,
    WebAppPlugin {

    private val bridge = JsBridge(webApp)

    override fun getJsInterface(): Any = bridge

    /**
     * Registration can use bridge here because property initialisers and init blocks run in
     * declaration order.
     */
    init {
        registerAuthListener()
    }

    private fun registerAuthListener() {
        bridge.registerBridge(AuthTokenBean::class.java, AuthTokenListener(this))
    }

    private class AuthTokenListener(private val owner: LoginAuthWebView) : WebMessageHandler {
        /**
         * Beans of any other type, and null, are dropped silently.
         */
        override fun handle(bean: WebApiBean?) {
            (bean as? AuthTokenBean)?.apply {
                owner.getAuthTokenHandler().invoke(this)
            }
        }
    }

    private fun getAuthTokenHandler() = this.handler

    override fun getName() = "LoginAuthWebView"

    override fun onPause() {
    }

    override fun onDestroy() {
    }

    override fun onWebEvent(eventType: Int, status: Int, data: Any?) {
    }
}
