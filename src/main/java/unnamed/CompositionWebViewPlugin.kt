/*
 * Wraps the web view in a JsBridge that handles one message type, FinishEditHomeworkBean, and
 * passes what arrives to onJsBridgeBean. getJsInterface exposes that bridge to the page.
 */
package unnamed

import com.bramenia.android.metis.thoth.activity.FinishEditHomeworkBean
import kotlin.Unit

/**
 * The JS bridge of the composition web page: the page reports a finished homework edit, and the
 * bean goes to [onJsBridgeBean].
 */
class CompositionWebViewPlugin(
    webApp: JsWebView,
    private val onJsBridgeBean: (WebApiBean?) -> Unit
) : WebAppPlugin, WebAppLifecycle {

    private val bridge = JsBridge(webApp)

    init {
        bridge.registerBridge(FinishEditHomeworkBean::class.java, WebMessageHandler { onJsBridgeBean(it) })
    }

    override fun getName(): String = "CompositionWebView"

    override fun getJsInterface(): Any = bridge
}
