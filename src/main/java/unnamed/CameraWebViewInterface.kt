/*
 * Exposes five JavaScript-callable commands on a web view bridge. Each command forwards its
 * payload to callAccordingToBean with the bean type that command expects. Handlers are registered
 * through registerBridge, keyed by bean class, before the page calls the matching command.
 */
package unnamed

import android.webkit.JavascriptInterface
import com.bramenia.android.common.webview.base.BaseJsBridge
import com.bramenia.android.common.webview.base.JsBridgeBean
import com.bramenia.android.metis.webapi.impl.homework.GetLadderRecognitionBean
import com.bramenia.android.metis.webapi.impl.homework.SendCameraDataBean
import com.bramenia.android.metis.webapi.impl.homework.SetCameraViewSizeBean
import com.bramenia.android.metis.webapi.impl.homework.SwitchCameraStateBean
import com.bramenia.android.metis.webapi.impl.homework.TakePhotoBean

/**
 * The JavaScript interface of the homework camera page ([CameraWebViewPlugin], JS name
 * "CameraWebView"): each command takes one Base64 JSON payload ({"arguments":[{...}],"callback":"name"}),
 * which is decoded into its bean and handed, on the main thread, to the handler registered for it.
 */
class CameraWebViewInterface(webView: JsWebView) : BaseJsBridge(webView) {

    /**
     * Stores the handler under its bean class through the base bridge's indexed set and returns
     * this, so registrations can be chained. The in-variance lets a handler written for a
     * supertype of the bean be registered.
     */
    fun <Bean : JsBridgeBean> registerBridge(beanType: Class<Bean>, handler: JsBridgeHandler<in Bean>): CameraWebViewInterface {
        this[beanType] = handler
        return this
    }

    @JavascriptInterface
    fun setCameraViewSize(base64: String) = callAccordingToBean<SetCameraViewSizeBean>(base64)

    @JavascriptInterface
    fun switchCameraState(base64: String) = callAccordingToBean<SwitchCameraStateBean>(base64)

    @JavascriptInterface
    fun sendCameraData(base64: String) = callAccordingToBean<SendCameraDataBean>(base64)

    @JavascriptInterface
    fun getLadderRecognition(base64: String) = callAccordingToBean<GetLadderRecognitionBean>(base64)

    @JavascriptInterface
    fun takePhoto(base64: String) = callAccordingToBean<TakePhotoBean>(base64)
}
