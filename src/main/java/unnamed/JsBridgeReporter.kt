/*
 * Reports each JS bridge call as a webViewFuncCall event naming the namespace, the bean class and
 * the current WebView URL.
 */
package unnamed

import com.bramenia.android.common.webview.base.JsBridgeBean

open class JsBridgeReporter<Bean : JsBridgeBean>(val args: WebApiCallback) : JsBridgeHandler<Bean> {

    override fun handle(bean: Bean?) {
        // Nothing is reported when reporter is null.
        args.reporter?.navigate(
            "webViewFuncCall",
            "namespace" to args.namespace,
            "funcName" to bean?.javaClass?.simpleName,
            "webViewUrl" to args.webView?.url
        )
    }

}
