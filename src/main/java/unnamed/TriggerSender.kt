/*
 * Builds a JSON array as text, base64-encodes it and calls window.<trigger> on the page with the
 * result.
 */
package unnamed

import android.util.Base64
import org.json.JSONObject

/** An error a bridge command answers with. */
class BridgeError(val code: Int, val message: String)

/**
 * Answers a bridge command through the page's trigger function, as the other bridges do: base64 of
 * [code, result], the code null on success; an error gives [code, message].
 */
object TriggerSender {
    fun send(webApp: WebApp, trigger: String?, error: BridgeError?, result: JSONObject?) {
        if (trigger.isNullOrBlank()) return
        // quote escapes the message; a null result gives "[null,null]".
        val args = if (error != null) "[${error.code},${JSONObject.quote(error.message)}]" else "[null,$result]"
        // Base64 without line breaks keeps the argument a plain one-line JavaScript string.
        val encoded = Base64.encodeToString(args.toByteArray(), Base64.NO_WRAP)
        webApp.post { webApp.loadUrl("javascript:window.$trigger(\"$encoded\")") }
    }
}
