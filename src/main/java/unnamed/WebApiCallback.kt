package unnamed

import com.tencent.smtt.sdk.WebView

/** What a bridge's handlers report their calls with: the bridge's name, the host app's listener and the page's web view. */
class WebApiCallback(val namespace: String, val reporter: UrlRouter?, val webView: WebView?)
