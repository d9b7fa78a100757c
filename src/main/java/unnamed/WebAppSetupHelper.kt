/*
 * Factory for web page API handlers. create builds the common handler and gives it a callback made
 * from the handler's name, the API listener and the web view. It then registers the bridge that
 * turns a local path into Base64 before returning the handler.
 */
package unnamed

import com.bramenia.android.common.webview.bean.LocalPathToBase64Bean
import com.bramenia.android.metis.webapi.impl.metiswebapi.MetisWebApi

object WebAppSetupHelper {

    fun create(
        webApp: WebApp,
        commonWebApiConfig: AppDelegates
    ): WebAppLifecycle {
        val handler = CommonWebViewHandler(webApp, commonWebApiConfig)
        val callback = WebApiCallback(
            handler.getName(),
            commonWebApiConfig.apiFunCallListener,
            webApp.webView
        )
        handler.registerJsBridge(LocalPathToBase64Bean::class.java, LocalPathCallback(callback, webApp))
        return handler
    }

    fun createMetisWebApi(webApp: WebApp) : WebAppLifecycle {
        return MetisWebApi(webApp)
    }

    fun createExWebApi(webApp: WebApp) : WebAppLifecycle {
        return AuthWebViewPlugin(webApp)
    }
}
