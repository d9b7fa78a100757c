/*
 * Base for beans that JavaScript calls decode into, holding the page function names to answer.
 * Replies call window.<name> through a javascript: URL with a base64 string of a JSON array led by
 * the error number, and only names matching a dotted identifier pattern are used.
 */
package com.bramenia.android.common.webview.base

import android.util.Base64
import unnamed.JsWebView
import unnamed.GsonHelper2.gson
import java.io.Serializable

/**
 * Matches names like app.onResult or _cb, rejecting spaces, brackets and quotes.
 */
private val jsFunctionNamePattern = Regex("""^[A-Za-z_$][\w$]*(\.[A-Za-z_$][\w$]*)*$""")

private fun isJsFunctionName(name: String): Boolean = jsFunctionNamePattern.matches(name)

/**
 * 用于 [BaseJsBridge] 的基类
 */
abstract class JsBridgeBean : Serializable {

    internal var callbackStr: String = ""

    private var trigger: String = ""

    //用于回调
    internal fun callback(webView: JsWebView) {
        if (callbackStr.isBlank() || !isJsFunctionName(callbackStr)) return
        val base64Result = Base64.encodeToString("[null]".toByteArray(), Base64.NO_WRAP)
        val output = "javascript:window.$callbackStr(\"$base64Result\")"
        webView.loadUrl(output)
    }
    /**
     *通用回调的封装
     * @param errorNo 错误码
     * @param arguments 用逗号分隔
     */
    fun trigger(webView: JsWebView, errorNo: Int?, vararg arguments: Any?): Boolean {
        return JsBridgeHook.dispatch(this, trigger, webView, errorNo, *arguments)
    }

    fun trigger(trigger: String?, webView: JsWebView, errorNo: Int?, vararg arguments: Any?): Boolean {
        if (trigger == null || trigger.isBlank() || !isJsFunctionName(trigger)) return false

        val resultArguments = if (arguments.isNotEmpty())
            // The ',' prefix places arguments after the error number: errorNo 0 with "a" and 2
            // gives [0,"a",2].
            arguments.joinToString(",", ",") { gson.toJson(it) }
        else
            ""
        val resultString = "[$errorNo$resultArguments]"
        val base64Result = Base64.encodeToString(resultString.toByteArray(), Base64.DEFAULT)
        // DEFAULT encoding wraps lines, which would break the quoted JS string.
        val handledResult = base64Result.replace("\n", "")
        val output = "javascript:window.$trigger(\"$handledResult\")"
        webView.post {
            webView.loadUrl(output)
        }
        return true
    }
    fun hasTrigger() = !trigger.isBlank()
}
