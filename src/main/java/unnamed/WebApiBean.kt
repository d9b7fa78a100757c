/*
 * Each bean can answer its page in two ways. callback acknowledges receipt on the function named
 * by callbackStr, and trigger sends an error code plus JSON-encoded data to the bean's own trigger
 * function. Both post the javascript: call on the web view's thread, and both send nothing when
 * the name fails the identifier check.
 */
package unnamed

import android.util.Base64
import com.google.gson.Gson
import java.io.Serializable

/**
 * Base of the web-API beans that MetisJsBridge decodes from a page packet. The bridge stores the
 * packet's "callback" in [callbackStr]; a bean's own "trigger" field names the page function that
 * [trigger] answers with "[errorCode,data...]" in Base64.
 */
abstract class WebApiBean : Serializable {

    var callbackStr: String = ""

    private var trigger: String? = null

    /** Tells the page that the call was received: the callback gets Base64 of "[null]". */
    fun callback(webView: JsWebView) {
        if (!isJsName(callbackStr)) return
        val result = Base64.encodeToString("[null]".toByteArray(), Base64.NO_WRAP)
        webView.post { webView.loadUrl("javascript:window.$callbackStr(\"$result\")") }
    }

    fun trigger(webView: JsWebView, errorCode: Int? = null, vararg data: Any?): Boolean {
        if (!isJsName(trigger)) return false
        // Each data item is JSON-encoded and preceded by a comma. Example: errorCode 0 with data
        // "a" and 2 gives [0,"a",2]; with no data it gives [0]; a null errorCode is written as
        // null.
        val args = if (data.isNotEmpty()) data.joinToString(",", ",") { gson.toJson(it) } else ""
        // Base64 without line breaks keeps the payload on one line inside the quoted JS string.
        val result = Base64.encodeToString("[$errorCode$args]".toByteArray(), Base64.NO_WRAP)
        webView.post { webView.loadUrl("javascript:window.$trigger(\"$result\")") }
        return true
    }

    /**
     * Checks only that a name is present; trigger additionally requires a valid JS name.
     */
    fun hasTrigger() = !trigger.isNullOrBlank()

    private companion object {
        val gson = Gson()
        /** Only dotted JS identifiers (app.onResult), so nothing else reaches the javascript: URL. */
        val jsName = Regex("""^[A-Za-z_$][\w$]*(\.[A-Za-z_$][\w$]*)*$""")
        fun isJsName(name: String?) = !name.isNullOrBlank() && jsName.matches(name)
    }
}
