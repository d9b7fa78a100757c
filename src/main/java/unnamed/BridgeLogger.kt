/*
 * Records JS bridge traffic as trace events. Each entry point builds a trace with
 * EventTracer.createTraceBuilder under a fixed name, adds string params and passes it to
 * EventLogBuilder.log. Bean and request calls serialize the whole object with one shared Gson.
 * Trigger calls join each argument's JSON, cut to 5000 characters, and add the page URL when the
 * view is a WebApp. The guarded entry points use runCatching, so a failure while logging is not
 * rethrown to the caller.
 */
package unnamed

import com.google.gson.Gson
import com.bramenia.android.common.webview.base.JsBridgeBean
import kotlin.jvm.JvmStatic

object BridgeLogger {
    private val gson: Gson = Gson()

    @JvmStatic
    fun logWebCall(jsBridgeBean: Any) {

        EventLogBuilder.log(
            EventTracer.createTraceBuilder("Bridge-webCall")
            .addStringParam("bean", jsBridgeBean::class.java.simpleName)
            .addStringParam("callData", gson.toJson(jsBridgeBean))
        )
    }

    /**
     * Serializes one trigger argument to JSON and shortens it with take(5000), so large payloads
     * stay bounded in the log.
     */
    private object JsonTruncator : (Any?) -> CharSequence {
        override fun invoke(value: Any?): CharSequence {
            val json = gson.toJson(value)
            return json.take(5000)
        }
    }

    @JvmStatic
    fun logTrigger(webView: JsWebView?, trigger: String?, error: Int?, vararg data: Any) {
        if(trigger == null) return
        runCatching {
            val url = (webView as? WebApp)?.getUrl()
            // Example: arguments A and B give ",jsonA,jsonB", so triggerData reads
            // "error:null,dataStr:,jsonA,jsonB" when error is null. With no arguments, dataStr is
            // empty.
            val dataStr = if (data.isNotEmpty()) {
                data.joinToString(separator = ",", prefix = ",", transform = JsonTruncator)
            } else ""


            EventLogBuilder.log(
                EventTracer.createTraceBuilder("Bridge-trigger")
                .addStringParam("triggerName", trigger!!)
                .addStringParam("triggerData", "error:$error,dataStr:$dataStr")
                .addStringParam("webUrl", url)
            )
        }
    }

    @JvmStatic
    fun logBridgeBean(bean: JsBridgeBean?) {
        bean ?: return
        runCatching {
            logWebCall(bean)
        }
    }


    @JvmStatic
    fun logRequestBean(request: WebApiBean?) {
        request ?: return
        runCatching {
            logWebCall(request)
        }
    }
}
