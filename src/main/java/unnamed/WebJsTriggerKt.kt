/*
 * Calls a named JavaScript function on the page, passing a Base64-encoded JSON array that holds a
 * code and any extra arguments.
 */
package unnamed

import android.util.Base64
import unnamed.GsonHelper2.gson

/**
 * 执行 js trigger
 * @param trigger 单参数 string
 * @param data 单参数基本类型或 object
 */
@JvmName("trigger")
fun JsWebView.doTrigger(trigger: String?, code: Int?, vararg data: Any): Boolean {
    if (trigger.isNullOrBlank()) {
        return false
    }

    val argListJson =
        if (data.isNotEmpty()) data.joinToString(",", ",") { gson.toJson(it) } else ""
    val encodedParams = Base64.encodeToString("[$code$argListJson]".toByteArray(), Base64.DEFAULT)
        .replace("\n","")

    post {
        loadUrl("javascript:window.$trigger(\"$encodedParams\")")
    }

    // True means only that the call was queued, not that the script ran.
    return true
}

fun JsWebView.triggerWithError(trigger: String?, error: Int?, vararg data: Any): Boolean =
    doTrigger(trigger, error, *data)
