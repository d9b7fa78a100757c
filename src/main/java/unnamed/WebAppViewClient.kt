package unnamed

import android.graphics.Bitmap
import android.net.Uri
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.bramenia.android.vgo.webapp.BaseWebAppActivity
import com.bramenia.android.vgo.webapp.ui.view.BaseWebApp
import java.io.File
import java.io.FileInputStream
import java.net.URLDecoder

/**
 * Passes page lifecycle callbacks on to webApp and decides, using webAppConfig, which navigations
 * are handed to an interceptor and which requests are served from local files.
 */
class WebAppViewClient(
    private val webApp: BaseWebApp,
    private val webAppConfig: WebAppConfig
) : WebViewClient() {

    companion object {
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        webApp.onPageError(view, errorCode, description, failingUrl)
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        webApp.onPageStarted()
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)

        webApp.onPageFinished(view, url)
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // When isValid() returns true, the load continues despite the certificate error; otherwise
        // the base class handling decides.
        if (webAppConfig.iWebAppFeatureFlags.isValid()) {
            handler.proceed()
            return
        }
        super.onReceivedSslError(view, handler, error)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        val uri = url?.let { Uri.parse(it) }
        // Only absolute URLs with a non-blank scheme and host, whose scheme SchemeFilter does not
        // accept, reach the interceptor; a URL without a host skips it.
        if (uri?.scheme?.isNotBlank() == true &&
            uri.host?.isNotBlank() == true &&
            !SchemeFilter.accepts(uri.scheme)
        ) {
            val urlInterceptor = webAppConfig.iUrlInterceptor
            // url is non-null here because uri was parsed from it; the interceptor gets it with
            // the _kf parameter from webApp.keyFrom, and a true result consumes the navigation.
            if (urlInterceptor.handleUrls(webApp.activity, listOf(url!!).addKeyFromParam("_kf", webApp.keyFrom))) {
                return true
            }
        }

        // Navigations that are not consumed above are left to webApp.
        return webApp.shouldOverrideUrlLoading(view, url)
    }

    override fun shouldInterceptRequest(view: WebView, url: String?): WebResourceResponse? {
        url?.let {
            if (url.startsWith("ytklocalimage://")
                && (url.lowercase().endsWith(".jpg") || url.lowercase().endsWith(".jpeg") || url.lowercase().endsWith(".png"))) {
                // ytklocalimage:///localFile, a file inside the image cache (BitmapDiskCache)
                try {
                    val filePath = URLDecoder.decode(url.substring("ytklocalimage://".length), "UTF-8")
                    val file = File(filePath)
                    // The canonical path resolves ".." segments, and the trailing separator keeps
                    // a sibling directory sharing the cache name from matching; a path outside the
                    // cache returns null.
                    if (!file.canonicalPath.startsWith(BitmapDiskCache.getCacheDirectory(webApp.activity).canonicalPath + File.separator)) return null
                    val inputStream = FileInputStream(file)
                    return WebResourceResponse("image/*", "base64", inputStream)
                } catch (e: Exception) {
                    // A failure such as a missing file is logged, and the URL falls through to the
                    // MP4 handler.
                    AppLog.logError(BaseWebAppActivity::class.java.simpleName, e.message, e)
                }
            }

            // Any URL not answered above is offered to the MP4 handler, and a null result goes to
            // the default handling.
            val response = webAppConfig.localMp4ResourceHandler.loadResource(webApp, url)
            if (response != null) return response
        }

        return super.shouldInterceptRequest(view, url)
    }
}
