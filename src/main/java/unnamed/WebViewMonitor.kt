/*
 * Measures WebView page loads by keeping per-load state in view tags and sending trace events.
 * onPageStarted stores the URL, a start time from elapsedRealtime and a cleared error flag.
 * onReceivedError sets the flag and reports the error. onPageFinished reports duration only after
 * onPageStarted ran for the same URL and no error was flagged. onInterceptRequest reports each
 * intercepted URL that has a response.
 */
package unnamed

import android.os.SystemClock

import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView

object WebViewMonitor {
    @JvmStatic
    fun onPageStarted(view: WebView?, url: String?) {
        view?.setTag(R.id.metis_aop_webview_url, url)
        view?.setTag(R.id.metis_aop_webview_load_start_time, SystemClock.elapsedRealtime())
        view?.setTag(R.id.metis_aop_webview_receive_error, false)
    }

    @JvmStatic
    fun onPageFinished(view: WebView?, url: String?) {
        view ?: return
        url ?: return
        // A missing or wrongly typed tag means no start was recorded on this view, so nothing is
        // reported.
        val currentUrl = view.getTag(R.id.metis_aop_webview_url) as? String ?: return
        val loadStartTime = view.getTag(R.id.metis_aop_webview_load_start_time) as? Long ?: return
        val isReceiveError = (view.getTag(R.id.metis_aop_webview_receive_error) ?: false) as Boolean
        // A finish for a URL other than the last started one is dropped. A load that hit an error
        // is reported only through onReceivedError.
        if (currentUrl != url || isReceiveError) return
        // Reads a wall-clock millisecond timestamp from the query string, so "?timestamp=1000&a=b"
        // yields 1000. A URL without it, or with a non-number, falls back to 0, which skips
        // totalDuration.
        val timestamp = runCatching {
            url
                .substringAfter("timestamp=")
                .substringBefore("&")
                .toLong()
        }.getOrDefault(0L)

        val eventBuilder = EventTracer.createTraceBuilder("webview-onPageFinished")
            .addStringParam("webUrl", url)
            .addStringParam("duration", (SystemClock.elapsedRealtime() - loadStartTime).toString())
        if (timestamp > 0) {
            eventBuilder.addStringParam("totalDuration", (System.currentTimeMillis() - timestamp).toString())
        }

        eventBuilder.setTag("/event/webView/pageLoadFinish")
    }


    @JvmStatic
    fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        // Errors for a URL other than the one last started are ignored.
        if (view?.getTag(R.id.metis_aop_webview_url) != failingUrl) return
        view?.setTag(R.id.metis_aop_webview_receive_error, true)
        val loadStartTime = view?.getTag(R.id.metis_aop_webview_load_start_time) as? Long
        val eventBuilder = EventTracer.createTraceBuilder("webview-onReceivedError")
            .addStringParam("errorCode", errorCode.toString())
            .addStringParam("description", description)
            .addStringParam("webUrl", failingUrl)

        if (loadStartTime != null) {
            eventBuilder.addStringParam("duration", (SystemClock.elapsedRealtime() - loadStartTime).toString())
        }

        eventBuilder.setTag("/event/webView/pageLoadError")
    }

    @JvmStatic
    fun onInterceptRequest(url: String?, response: WebResourceResponse?) {
        // runCatching keeps any failure in building or sending the trace from escaping into
        // request interception.
        runCatching {
            if (response == null) {
                return@runCatching
            }

            EventTracer.createTraceBuilder("webview-shouldInterceptRequest")
                .addStringParam("url", url)
                .send()
        }
    }
}
