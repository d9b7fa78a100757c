/*
 * Routes base64-encoded JSON calls from a page to handlers registered per bean class with set.
 * Both entry points decode the payload, bind the first element of its arguments array to the bean
 * type and copy in the callback name; callAccordingToBean then posts the bean's callback and its
 * handler to the main thread, while parseWith passes the bean to an action directly.
 */
package com.bramenia.android.common.webview.base

import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.google.gson.Gson
import unnamed.JsBridgeHandler
import unnamed.JsWebView
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException

/**
 * Js和java交互的基类
 */
abstract class BaseJsBridge(internal val webView: JsWebView) {
    val gson: Gson by lazy {
        Gson()
    }
    internal val uiThreadHandler = Handler(Looper.getMainLooper())
    /**
     * Keyed by the exact bean class.
     */
    internal val bridgeMap: MutableMap<Class<out JsBridgeBean>, JsBridgeHandler<*>?> = mutableMapOf()

    operator fun set(key: Class<out JsBridgeBean>, value: JsBridgeHandler<*>) {
        bridgeMap[key] = value
    }

    operator fun get(key: Class<JsBridgeBean>) = bridgeMap[key]

    /**
     * 收到js调Java前的预处理将base64编码内容转换中文
     * @param base64 base64编码的json字符串
     */
    internal inline fun <reified Bean : JsBridgeBean> callAccordingToBean(base64: String) {
        // Returns before decoding when no handler is registered for Bean.
        val bridgeHandler = bridgeMap[Bean::class.java] as? JsBridgeHandler<Bean?> ?: return
        val originJsonStr = Base64.decode(base64, Base64.DEFAULT).toString(Charsets.UTF_8)
        val json = gson.fromJson(originJsonStr, JsonObject::class.java)
        val arguments = json.get("arguments")?.asJsonArray
        val bean = try {
            // Missing or empty arguments bind an empty object, giving default fields; a
            // JsonSyntaxException yields a null bean, still passed to the handler.
            gson.fromJson(arguments?.takeIf { it.size() >= 1 }?.get(0) ?: JsonObject(), Bean::class.java)
        } catch (parseEx: JsonSyntaxException) {
            null
        }
        bean?.callbackStr = json.get("callback")?.asString ?: ""
        uiThreadHandler.post {
            bean?.callback(webView)
            bridgeHandler.handle(bean)
        }
    }

    internal inline fun <reified Bean : JsBridgeBean> parseWith(base64: String, action: (Bean?) -> Unit) {
        val originJsonStr = Base64.decode(base64, Base64.DEFAULT).toString(Charsets.UTF_8)
        val json = gson.fromJson(originJsonStr, JsonObject::class.java)
        val arguments = json.get("arguments")?.asJsonArray
        val bean = try {
            gson.fromJson(arguments?.takeIf { it.size() >= 1 }?.get(0) ?: JsonObject(), Bean::class.java)
        } catch (parseEx: JsonSyntaxException) {
            null
        }
        bean?.callbackStr = json.get("callback")?.asString ?: ""
        // Runs on the calling thread.
        action(bean)
    }
}
