/*
 * Lets page JavaScript finish homework editing. The Base64 payload is decoded to JSON, and its
 * first "arguments" element becomes a FinishEditHomeworkBean carrying the "callback" string. The
 * bean then goes to the handler registered in bridges for that class.
 */
package unnamed

import android.util.Base64
import android.webkit.JavascriptInterface

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.bramenia.android.metis.thoth.activity.FinishEditHomeworkBean

class JsBridge(webApp: JsWebView) : JsBridgeHost(webApp) {

    @JavascriptInterface
    fun finishEditHomework(base64: String) {
        // Nothing happens when no handler is registered for FinishEditHomeworkBean.
        val p = bridges[FinishEditHomeworkBean::class.java]
        p?.let {
            val jsonStr = String(Base64.decode(base64, Base64.DEFAULT))
            var arguments: JsonArray? = null
            val callback: String
            val json = gson.fromJson(jsonStr, JsonObject::class.java)
            val args = json.get("arguments")
            if (args != null) {
                arguments = args.asJsonArray
            }
            var bean: FinishEditHomeworkBean? = null
            try {
                // Missing or empty arguments are parsed as an empty object, while a conversion
                // error leaves bean null.
                bean = gson.fromJson((if (arguments != null && arguments.size() >= 1) arguments.get(0) else JsonObject()), FinishEditHomeworkBean::class.java)
            } catch (e: JsonSyntaxException) {
            }
            if (bean != null) {
                callback = json.get("callback")?.asString ?: ""
                bean.callbackStr = callback
            }
            val handleBean = bean
            // Runs on the handler's thread; when parsing failed, handle receives null.
            handler.post { handleBean?.callback(webView); it.handle(handleBean) }
        }

    }

}
