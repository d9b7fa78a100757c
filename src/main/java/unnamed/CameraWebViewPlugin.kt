/*
 * Exposes a JavaScript bridge to a web view and passes every camera-related call from it to one
 * Kotlin callback. On construction, five request bean types are registered on the bridge. Each is
 * paired with its own private handler class, but all five handlers do the same thing: forward the
 * bean unchanged to `onJsBridgeBean`. The callback therefore has to tell the requests apart by the
 * bean's runtime type. The lifecycle hooks are empty, so adding, removing or resizing the plugin
 * triggers no work.
 */
package unnamed

import com.bramenia.android.metis.webapi.impl.homework.GetLadderRecognitionBean
import com.bramenia.android.metis.webapi.impl.homework.SendCameraDataBean
import com.bramenia.android.metis.webapi.impl.homework.SetCameraViewSizeBean
import com.bramenia.android.metis.webapi.impl.homework.SwitchCameraStateBean
import com.bramenia.android.metis.webapi.impl.homework.TakePhotoBean
import com.bramenia.android.common.webview.base.JsBridgeBean
import kotlin.Unit

class CameraWebViewPlugin(
        private val webApp: JsWebView,
        private val onJsBridgeBean: (JsBridgeBean?) -> Unit
) : WebAppPlugin, WebAppLifecycle {

    companion object {}

    override fun getName(): String = "CameraWebView"

    /**
     * Returns the same bridge instance that `registerHandlers` fills, so the handlers are in place
     * before the web view can call it.
     */
    override fun getJsInterface(): Any = bridge

    /**
     * Calling this again registers the same bean types a second time; `init` already calls it
     * once.
     */
    fun registerHandlers() {
        bridge.registerBridge(SetCameraViewSizeBean::class.java, SetCameraViewSizeHandler(onJsBridgeBean))
        bridge.registerBridge(SwitchCameraStateBean::class.java, SwitchCameraStateHandler(onJsBridgeBean))
        bridge.registerBridge(SendCameraDataBean::class.java, SendCameraDataHandler(onJsBridgeBean))
        bridge.registerBridge(GetLadderRecognitionBean::class.java, GetLadderRecognitionHandler(onJsBridgeBean))
        bridge.registerBridge(TakePhotoBean::class.java, TakePhotoHandler(onJsBridgeBean))
    }

    override fun onAdded() {
    }

    override fun onRemoved() {

    }

    override fun onSizeChanged(width: Int, height: Int, extra: Any?) {

    }

    private class SetCameraViewSizeHandler(val callback: (JsBridgeBean?) -> Unit) : JsBridgeHandler<JsBridgeBean> {

        override fun handle(bean: JsBridgeBean?) {
            callback(bean)
        }
    }

    private class SwitchCameraStateHandler(val callback: (JsBridgeBean?) -> Unit) : JsBridgeHandler<JsBridgeBean> {

        override fun handle(bean: JsBridgeBean?) {
            callback(bean)
        }
    }

    private class SendCameraDataHandler(val callback: (JsBridgeBean?) -> Unit) : JsBridgeHandler<JsBridgeBean> {

        override fun handle(bean: JsBridgeBean?) {
            callback(bean)
        }
    }

    private class GetLadderRecognitionHandler(val callback: (JsBridgeBean?) -> Unit) : JsBridgeHandler<JsBridgeBean> {

        override fun handle(bean: JsBridgeBean?) {
            callback(bean)
        }
    }

    private class TakePhotoHandler(val callback: (JsBridgeBean?) -> Unit) : JsBridgeHandler<JsBridgeBean> {

        override fun handle(bean: JsBridgeBean?) {
            callback(bean)
        }
    }

    /**
     * This property must stay above the `init` block. Initializers run in textual order, so
     * `registerHandlers` would otherwise see `bridge` still unset.
     */
    private val bridge = CameraWebViewInterface(webApp)

    init {
        registerHandlers()
    }
}
