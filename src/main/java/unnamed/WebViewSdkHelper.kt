/*
 * Static wrappers over the Tencent X5 SDK: read WebView crash extra info, pass TBS init options
 * enabling the speedy class loader and dex loader service, disable sensitive APIs, and force or
 * release the system WebView.
 */
package unnamed

import android.content.Context
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebView

object WebViewSdkHelper {
    fun getCrashExtraMessage2(context: Context): String {
        return WebView.getCrashExtraMessage(context)
    }

    fun initTbsSettings() {
        QbSdk.initTbsSettings(hashMapOf<String, Any>(Pair("use_speedy_classloader", true),
                Pair("use_dexloader_service", true)))
    }

    fun disableSensitiveApi() {
        QbSdk.disableSensitiveApi()
    }

    fun forceSysWebView() {
        QbSdk.forceSysWebView()
    }

    fun unForceSysWebView() {
        QbSdk.unForceSysWebView()
    }
}
