package unnamed

import android.util.Base64
import android.webkit.JavascriptInterface
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.bramenia.android.metis.login.webapi.AuthTokenBean

class AuthTokenBridge constructor(webView: WebApp) : JsBridgeHost(webView) {
    /**
     * JavaScript calls this off the main thread, so the handler work is posted to the bridge's handler.
     */
    @JavascriptInterface
    fun setAuthToken(base64: String) {
        // Nothing is decoded when no handler is registered for AuthTokenBean.
        val handler = bridges[AuthTokenBean::class.java] ?: return
        // Flag 0 is Base64.DEFAULT. Kotlin's String(ByteArray) reads the bytes as UTF-8.
        val json = String(Base64.decode(base64, 0))
        val jsonObject = gson.fromJson(json, JsonObject::class.java)
        val argumentsArray = jsonObject["arguments"]?.asJsonArray
        var bean: AuthTokenBean? = null
        try {
            // A missing or empty arguments array parses as an empty object, not null.
            bean = gson.fromJson(
                argumentsArray?.takeIf { it.size() >= 1 }?.get(0) ?: JsonObject(),
                AuthTokenBean::class.java
            )
        } catch (e: JsonSyntaxException) {
            // malformed arguments leave the bean null
        }
        bean?.callbackStr = jsonObject["callback"]?.asString.orEmpty()
        // A null bean is still posted, and the handler then receives null.
        this@AuthTokenBridge.handler.post(CallbackRunnable(bean, this, handler))
    }
}
