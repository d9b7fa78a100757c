/*
 * Shows a web tool page in a WebView and lets that page send configuration back through a
 * JavaScript bridge. The page address is built from HostConfig.apiHost, or a fallback host, and
 * loaded with the client group id. A progress view follows the page load callbacks.
 * setVirtualEnvironment takes Base64 JSON, reads its data list and, on the UI thread, applies it
 * to VenLocalConfig only while the WebView is still on the tool page's origin.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.bramenia.android.vgo.virtual.env.kit.model.VenLocalConfig

class VirtualEnvWebFragment : Fragment() {

    private lateinit var webView: WebView

    private lateinit var close: View

    private lateinit var progress: View

    private val gson = Gson()

    /**
     * Type handed to parseJsonMap when the decoded JSON is read.
     */
    private val type = ConfigMapTypeToken().type

    private val pageUrl = (HostConfig.apiHost ?: "https://debug-tools.example") + "/fedebug/venv-tools/index.html"

    /**
     * Compares only scheme, host and port, so any path on the tool page's origin passes, and a
     * null URL fails.
     */
    private fun isToolPage(url: String?): Boolean {
        if (url == null) return false
        val current = Uri.parse(url)
        val expected = Uri.parse(pageUrl)
        return current.scheme == expected.scheme &&
                current.host == expected.host &&
                current.port == expected.port
    }

    private fun onCloseClick(view: View) {
        activity?.finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.virtual_env_kit_fragment_web, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = view.findViewById(R.id.web_view)
        close = view.findViewById(R.id.close)
        progress = view.findViewById(R.id.progress)

        close.setOnClickListener {
            onCloseClick(it)
        }

        webView.setupWebView(object : WebPageListener {
            override fun onPageStarted() {
                progress.visibility = View.VISIBLE
            }

            override fun onPageFinished() {
                progress.visibility = View.GONE
            }

            override fun onReceivedError(errorCode: Int) {
                progress.visibility = View.GONE
                Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show()
            }

            override fun onProgressHidden() {
                progress.visibility = View.GONE
            }
        })
        // Exposes this fragment's @JavascriptInterface methods to page scripts under the name
        // VirtualEnvWebView.
        webView.addJavascriptInterface(this, "VirtualEnvWebView")
        val clientGroupId = VirtualEnvKit.getInstance().clientGroupId
        webView.loadUrl("$pageUrl?isClient=1&clientGroupId=$clientGroupId")
    }

    @JavascriptInterface
    fun setVirtualEnvironment(base64: String) {
        val decodeBytes = Base64.decode(base64, Base64.DEFAULT)
        // Uses the platform default charset, which is UTF-8 on Android.
        val decodeString = String(decodeBytes)

        // A result that is not a map becomes null, then an empty map, so data ends up null.
        val map = decodeString.parseJsonMap(gson, type) as? Map<String, Any>
        val data = (map ?: emptyMap()).getArgument("data") as? List<Map<String, Any>>
        // Bridge calls arrive on a background thread; post moves the URL check and the config
        // update onto the WebView's thread.
        webView.post {
            if (isToolPage(webView.url)) {
                VenLocalConfig().handleData(data).updateLocalConfig()
            }
        }
    }

}
