/*
 * Adapts a keynote web page to native code. It registers three JS command handlers on a
 * WebViewBridge, exposes that bridge as the page's JS interface, and sends keynote position
 * callbacks back to the page. Its lifecycle callbacks are left empty.
 */
package unnamed

import com.vallenix.zebra.live.module.large.ppt.KeynoteBean
import kotlin.Unit
import org.json.JSONObject

/**
 * Connects a keynote web page to native code. JS commands arrive through the dispatcher, and
 * native state goes back through TriggerSender.
 */
class KeynoteWebBridge(val webApp: WebApp,
                       private val beanHandler: ((TriggerEvent<*>) -> Unit)?) : WebAppLifecycle, WebAppPlugin {

    private val dispatcher = WebViewBridge(webApp)

    init {
        // Handlers are registered during construction, so they are in place before getJsInterface
        // can hand the bridge out.
        registerHandlers()
    }

    override fun getName() = "KeynoteWebView"

    override fun getJsInterface(): Any = dispatcher

    fun registerHandlers() {
        // The token request is answered by the bean itself. The two ready events go to beanHandler
        // and are dropped when it is null.
        dispatcher.handlesList.add(
                JsHandler("Auth.requestAuthToken", AccessTokenBridge::class.java) {
                    (it as? AccessTokenBridge)?.trigger(webApp)
                }
        )

        dispatcher.handlesList.add(
                JsHandler("Webapp.ready", WebAppReadyBean::class.java) {
                    (it as? WebAppReadyBean)?.let { beanHandler?.invoke(it) }
                }
        )

        dispatcher.handlesList.add(
                JsHandler("PPT.ready", KeynoteBean::class.java) {
                    (it as? KeynoteBean)?.let { beanHandler?.invoke(it) }
                }
        )
    }

    fun notifyPptOpen(keynoteId: Int, pageIndex: Int, stepIndex: Int) {
        // Both notify methods send the same three fields and differ only in the callback name the
        // page listens on.
        TriggerSender.send(webApp, "webBridgeApi.PPT.open.callback", null, JSONObject().apply {
            put("keynoteId", keynoteId)
            put("pageIndex", pageIndex)
            put("stepIndex", stepIndex)
        })
    }

    fun notifyPptSendToWebapp(keynoteId: Int, pageIndex: Int, stepIndex: Int) {
        TriggerSender.send(webApp, "webBridgeApi.PPT.sendToWebapp.callback", null, JSONObject().apply {
            put("keynoteId", keynoteId)
            put("pageIndex", pageIndex)
            put("stepIndex", stepIndex)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Any?) {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    companion object
}
