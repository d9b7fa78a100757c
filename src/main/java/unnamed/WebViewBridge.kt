/*
 * Exposes one JavaScript-callable action that finds a registered JsHandler by method name, parses
 * the JSON arguments into its bean class and calls that handler.
 */
package unnamed

import android.webkit.JavascriptInterface
import unnamed.JsonUtils.fromJson

/**
 * WebView自定义桥接
 *
 *
 */
internal class WebViewBridge(private val webApp: WebApp) {
    val tag = "AuthWebViewInterface"
    val handlesList: MutableList<JsHandler> = ArrayList()

    @JavascriptInterface
    fun action(methodName: String, argsString: String?) {
        AppLog.info(tag, "JavascriptInterface action : $methodName $argsString")
        // The first handler with a matching name wins; an unknown name only logs.
        handlesList.find { it.methodName == methodName }?.let {nonNullHandler ->
            val bean = try {
                // The literal string undefined becomes an empty JSON object.
                if (argsString == "undefined") {
                    "{}"
                } else {
                    argsString
                }.fromJson(nonNullHandler.beanClass)
            } catch (any: Throwable) {
                AppLog.error(tag, "parseBean ${nonNullHandler.beanClass} error: $methodName $any")
                null
            }
            // A parse failure or a null bean skips the handler.
            bean?.let {
                AppLog.info(tag, "${it.javaClass.simpleName} : $it")
                nonNullHandler.call.invoke(it)
            }
        }
    }
}
