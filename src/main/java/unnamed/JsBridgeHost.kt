/*
 * Holds a web view, a main-looper handler, a lazily created Gson and a map from bean class to
 * message handler.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson

abstract class JsBridgeHost(val webView: JsWebView) {
    val handler = Handler(Looper.getMainLooper())
    val bridges = mutableMapOf<Class<out WebApiBean>, WebMessageHandler>()
    val gson by lazy { Gson() }

    /**
     * Stores the handler through putBridge and returns this host so calls can be chained.
     */
    fun <Bean : WebApiBean> registerBridge(beanType: Class<Bean>, bridge: WebMessageHandler): JsBridgeHost {
        putBridge(beanType, bridge)
        return this
    }

    fun putBridge(key: Class<out WebApiBean>, value: WebMessageHandler) {
        // A later registration for the same class replaces the earlier handler.
        bridges[key] = value
    }
}
