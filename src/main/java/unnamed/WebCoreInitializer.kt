/*
 * Chooses and prepares the core behind the app's web views through WebViewSdkHelper. initCore runs
 * the one-time loader setup. enableX5 and prepareFallback set which core is used, and
 * startFallback warms up the system WebView.
 */
package unnamed

import android.webkit.WebSettings
import com.bramenia.android.metislive.MetisApplication

/**
 * The web engine the app's pages run on: the X5 (TBS) core when it can be loaded, otherwise the
 * system WebView as the fallback.
 */
object WebCoreInitializer {

    /** The core's loader settings, before any web app is built. */
    fun initCore() {
        WebAppInitializer.initialize(MetisApplication.getInstance())
    }

    /** Web views use the X5 core again. */
    fun enableX5() {
        WebViewSdkHelper.unForceSysWebView()
    }

    /** Web views use the system WebView. */
    fun prepareFallback() {
        WebViewSdkHelper.forceSysWebView()
    }

    /** Loads the system WebView's provider now, so the first page does not wait for it. */
    fun startFallback() {
        // A failure here is logged and swallowed, so warming up never stops the caller.
        runCatching { WebSettings.getDefaultUserAgent(MetisApplication.getInstance()) }
            .onFailure { AppLog.e("WebCoreInitializer", it) }
    }
}
