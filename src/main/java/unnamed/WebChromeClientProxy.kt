/*
 * Wraps an existing X5 WebChromeClient and forwards almost every callback to it unchanged. A
 * microphone capture request from the loaded page's own origin first triggers the app's runtime
 * permission prompt, and the page is answered from that result. File chooser calls go to
 * FileChooserHelper instead of the wrapped client. The WebView supplies the page URL and the
 * activity, and the wrapped client still receives every permission request.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebStorage
import com.tencent.smtt.sdk.WebView
import kotlinx.coroutines.launch

class WebChromeClientProxy(
    private val webView: WebView,
    private val origin: WebChromeClient,
) : WebChromeClient() {
    override fun onPermissionRequest(request: PermissionRequest?) {
        // An audio capture request from the loaded page's own origin is answered once the app
        // itself holds the microphone permission
        val page = Uri.parse(webView.url ?: "")
        // Qualifies only when the request asks for exactly one resource, that resource is audio
        // capture, and the request origin's scheme and authority equal the page's. A request
        // listing two resources, or coming from another host or scheme, skips this block.
        if (request?.resources?.size == 1 && "android.webkit.resource.AUDIO_CAPTURE" in request.resources &&
            request.origin?.scheme == page.scheme && request.origin?.authority == page.authority
        ) {
            (webView.activity as LifecycleOwner).lifecycleScope.launch {
                val granted = PermissionRequester
                    .request(webView.activity!!, arrayOf(android.Manifest.permission.RECORD_AUDIO))
                    .requestPermissions()
                // The page receives its single requested resource only when the app permission
                // request reports success, otherwise the request is denied.
                if (granted) {
                    request.grant(request.resources)
                } else {
                    request.deny()
                }
            }
        }
        // Runs for every request, including one handled above, and does not wait for the
        // coroutine's answer.
        origin.onPermissionRequest(request)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        // Returning false reports that no chooser was shown when the params or the callback are
        // missing.
        if (fileChooserParams == null) return false
        if (filePathCallback == null) return false

        // Here the callback's own webView parameter is used and must be non-null, unlike
        // openFileChooser, which uses the proxy's field.
        return FileChooserHelper.onShowFileChooser(webView!!, filePathCallback, fileChooserParams)
    }

    override fun openFileChooser(callback: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
        // A null callback makes this single-file chooser do nothing, and the wrapped client is not
        // consulted.
        if (callback == null) return

        FileChooserHelper.openFileChooser(webView, callback, acceptType, capture)
    }

    /**
     * Both custom-view overloads forward their arguments unchanged, including the int argument of
     * the second.
     */
    override fun onShowCustomView(view: View?, customViewCallback: IX5WebChromeClient.CustomViewCallback?) {
        origin.onShowCustomView(view, customViewCallback)
    }

    override fun onShowCustomView(
        view: View?,
        i: Int,
        customViewCallback: IX5WebChromeClient.CustomViewCallback?,
    ) {
        origin.onShowCustomView(view, i, customViewCallback)
    }

    override fun getDefaultVideoPoster(): Bitmap {
        return origin.getDefaultVideoPoster()
    }

    override fun getVideoLoadingProgressView(): View {
        return origin.getVideoLoadingProgressView()
    }

    override fun getVisitedHistory(callback: ValueCallback<Array<String>>?) {
        origin.getVisitedHistory(callback)
    }

    override fun onCloseWindow(view: WebView?) {
        origin.onCloseWindow(view)
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        return origin.onConsoleMessage(consoleMessage)
    }

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?,
    ): Boolean {
        return origin.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
    }

    override fun onExceededDatabaseQuota(
        url: String?,
        databaseIdentifier: String?,
        quota: Long,
        estimatedDatabaseSize: Long,
        totalQuota: Long,
        updater: WebStorage.QuotaUpdater?,
    ) {
        origin.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, updater)
    }

    override fun onGeolocationPermissionsHidePrompt() {
        origin.onGeolocationPermissionsHidePrompt()
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissionsCallback?,
    ) {
        // The parameter named origin shadows the wrapped client, so this.origin is needed to reach
        // the field.
        this.origin.onGeolocationPermissionsShowPrompt(origin, callback)
    }

    override fun onHideCustomView() {
        origin.onHideCustomView()
    }

    override fun onJsAlert(webView: WebView?, s: String?, s1: String?, jsResult: JsResult?): Boolean {
        return origin.onJsAlert(webView, s, s1, jsResult)
    }

    override fun onJsBeforeUnload(webView: WebView?, s: String?, s1: String?, jsResult: JsResult?): Boolean {
        return origin.onJsBeforeUnload(webView, s, s1, jsResult)
    }

    override fun onJsConfirm(webView: WebView?, s: String?, s1: String?, jsResult: JsResult?): Boolean {
        return origin.onJsConfirm(webView, s, s1, jsResult)
    }

    override fun onJsPrompt(
        webView: WebView?,
        s: String?,
        s1: String?,
        s2: String?,
        jsPromptResult: JsPromptResult?,
    ): Boolean {
        return origin.onJsPrompt(webView, s, s1, s2, jsPromptResult)
    }

    override fun onJsTimeout(): Boolean {
        return origin.onJsTimeout()
    }

    override fun onPermissionRequestCanceled(request: PermissionRequest?) {
        // Cancellation goes only to the wrapped client; a microphone prompt already launched above
        // is not stopped by it.
        origin.onPermissionRequestCanceled(request)
    }

    override fun onProgressChanged(webView: WebView?, i: Int) {
        origin.onProgressChanged(webView, i)
    }

    override fun onReachedMaxAppCacheSize(
        spaceNeeded: Long,
        totalUsedQuota: Long,
        quotaUpdater: WebStorage.QuotaUpdater?,
    ) {
        origin.onReachedMaxAppCacheSize(spaceNeeded, totalUsedQuota, quotaUpdater)
    }

    override fun onReceivedIcon(webView: WebView?, bitmap: Bitmap?) {
        origin.onReceivedIcon(webView, bitmap)
    }

    override fun onReceivedTitle(webView: WebView?, s: String?) {
        origin.onReceivedTitle(webView, s)
    }

    override fun onReceivedTouchIconUrl(webView: WebView?, s: String?, b: Boolean) {
        origin.onReceivedTouchIconUrl(webView, s, b)
    }

    override fun onRequestFocus(webView: WebView?) {
        origin.onRequestFocus(webView)
    }
}
