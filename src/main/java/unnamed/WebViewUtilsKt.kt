/*
 * Sets up a WebView for in-app pages and reports each page's start, finish and errors to a
 * WebPageListener. Small helpers read a call's arguments map, test for digit-only strings and
 * parse JSON with Gson.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.Gson
import java.lang.reflect.Type
import java.util.Locale
import java.util.regex.Pattern

@SuppressLint("SetJavaScriptEnabled")
fun WebView.setupWebView(listener: WebPageListener?) {
    settings.apply {
        domStorageEnabled = true
        databaseEnabled = true
        javaScriptEnabled = true
        javaScriptCanOpenWindowsAutomatically = true
        textZoom = 100

        // 小米品牌且型号为纯数字的机型，按屏幕密度设置初始缩放
        val brand = android.os.Build.BRAND
        if (!brand.isNullOrBlank() && brand.lowercase(Locale.getDefault())
                .contains("xiaomi") && !android.os.Build.MODEL.isNullOrBlank()
            && android.os.Build.MODEL.isNumeric()
        ) {
            // Example: a density of 2.75 gives a scale of 275, and toInt truncates, so 2.625 gives
            // 262.
            setInitialScale((context.resources.displayMetrics.density * 100).toInt());
        }
    }

    isVerticalScrollBarEnabled = false
    isHorizontalScrollBarEnabled = false
    scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
    isLongClickable = false
    // Returning true consumes every long press, which together with isLongClickable false blocks
    // the default long-press handling.
    setOnLongClickListener { true }
    // This is a static, process-wide setting that follows the app's debuggable flag.
    WebView.setWebContentsDebuggingEnabled(
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    )

    webViewClient = object : WebViewClient() {
        // Cleared on each page start, so one failed load does not suppress onProgressHidden for later
        // loads.
        var hasError = false
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // onProgressHidden fires only when no error was reported for the load, while
            // onPageFinished fires either way.
            if (!hasError) {
                listener?.onProgressHidden()
            }
            listener?.onPageFinished()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            hasError = false
            listener?.onPageStarted()
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)

            // Unsupported-scheme errors neither set hasError nor reach the listener, so such a
            // page still hides its progress.
            if (errorCode == WebViewClient.ERROR_UNSUPPORTED_SCHEME) {
                return
            }

            hasError = true
            listener?.onReceivedError(errorCode)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // A non-empty URL is loaded in this same WebView and marked as handled; anything else
            // is left to the WebView.
            if (url != null && url.isNotEmpty() && view != null) {
                view.loadUrl(url)
                return true
            }

            return false
        }
    }
}

inline fun Map<String, Any>.getArgument(arg: String): Any? {
    // Expects a list under "arguments" whose first element is a map. A missing key, a wrong type
    // or an empty list yields null.
    val array = (this["arguments"] as? List<*>)?.getOrNull(0) as? Map<String, Any>
    return array?.get(arg)
}

/**
 * Example: "123" matches, but "12a" and "-1" do not, because the whole string must be one or more
 * digits.
 */
fun String.isNumeric() = Pattern.compile("\\d+").matcher(this).matches()

inline fun String.parseJsonMap(gson: Gson, type: Type): Map<Any, Any>? {
    return try {
        // Any exception from Gson, such as one for malformed JSON, turns into a null result.
        gson.fromJson<Map<Any, Any>>(this, type)
    } catch (e: Exception) {
        null
    }
}
