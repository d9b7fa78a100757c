/*
 * Describes a web page host built on the com.tencent.smtt WebView, exposing its view, activity and
 * optional UI delegate, and letting callers register lifecycle listeners, attach web app APIs and
 * run JavaScript once the page is ready.
 */
package unnamed

import android.app.Activity
import com.tencent.smtt.sdk.WebView
import com.bramenia.android.common.webview.base.JsBridgeBean
import com.bramenia.android.vgo.webappinterface.WebAppUiDelegate

interface WebApp : JsWebView {

    override fun loadUrl(url: String)

    val webView: WebView

    fun getUrl(): String

    val activity: Activity

    val webAppUiDelegate: WebAppUiDelegate?

    fun addWebViewLifecycleListener(webViewLifecycleListener: LifecycleCallbacks)

    fun removeWebViewLifecycleListener(webViewLifecycleListener: LifecycleCallbacks)

    fun addWebAppApi(webAppApi: WebAppLifecycle)

    fun evaluateJavascriptOnReady(callback: String)

    fun setOnVisibilityChangeBean(bean: JsBridgeBean)
}
