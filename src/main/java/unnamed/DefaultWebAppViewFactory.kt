package unnamed

import com.bramenia.android.common.webview.base.JsBridgeBean
import com.bramenia.android.common.webview.bean.PayBean

/**
 * The pay handler the CommonWebView `pay` command gets when the host app sets none. Billing can't
 * be had here: every payment answers unpaid (PayBean.ERROR_FAIL) to the page.
 */
class DefaultWebAppViewFactory : WebAppViewFactory {
    override fun createView(webApp: WebApp): PayBridge = UnpaidPayBridge(webApp)

    private class UnpaidPayBridge(private val webApp: WebApp) : PayBridge {
        override fun payByAlipay(orderId: String, body: String, bean: JsBridgeBean?) {
            bean?.trigger(webApp, PayBean.ERROR_FAIL)
        }

        override fun payByWechat(orderId: String, body: String, bean: JsBridgeBean?) {
            bean?.trigger(webApp, PayBean.ERROR_FAIL)
        }
    }
}
