/*
 * Builds a plugin that hands the web page a JS bridge object and passes activity results on to the
 * media helper. The constructor creates both helpers and the bridge, then registers handlers with
 * the registry, passing itself in.
 */
package unnamed

import android.content.Intent
import com.bramenia.android.common.webview.CommonWebViewInterface
import com.bramenia.android.common.webview.base.JsBridgeBean

class CommonWebViewHandler(private val webApp: WebApp, private val commonWebApiConfig: AppDelegates) : WebAppPlugin,
    WebAppLifecycle {
    lateinit var mediaWebAppApiHelper: MediaWebAppApiHelper
    lateinit var shareScreenShotBrowserHelper: ShareScreenShotBrowserHelper
    lateinit var commonWebViewInterface: CommonWebViewInterface

    init {
        initHelpers()
    }

    private fun initHelpers() {
        mediaWebAppApiHelper = MediaWebAppApiHelper(commonWebApiConfig, webApp)
        shareScreenShotBrowserHelper = ShareScreenShotBrowserHelper(commonWebApiConfig, webApp)
        commonWebViewInterface = CommonWebViewInterface(webApp)
        // This runs last, so the lateinit fields are already set when the registry receives this
        // handler.
        CommonWebApiRegistry.registerHandlers(commonWebApiConfig, webApp, this)
    }

    fun registerJsBridge(key: Class<out JsBridgeBean>, value: JsBridgeHandler<*>) {
        // Stores the handler under the bean class key in the same bridge object that
        // getJsInterface returns.
        commonWebViewInterface[key] = value
    }

    override fun onAdded() {

    }

    override fun onDestroy() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Any?) {
        // The safe cast sends null to the helper when data is not an Intent, instead of throwing.
        mediaWebAppApiHelper.onActivityResult(requestCode, resultCode, data as? Intent)
    }

    override fun getJsInterface(): Any {
        return commonWebViewInterface
    }

    override fun getName(): String {
        return "CommonWebView"
    }

}
