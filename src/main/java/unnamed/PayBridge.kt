/*
 * Declares Alipay and WeChat payment calls taking an order id, an optional body and an optional
 * bridge bean.
 */
package unnamed

import com.bramenia.android.common.webview.base.JsBridgeBean

interface PayBridge {

    fun payByAlipay(orderId: String, body: String = "", bean: JsBridgeBean? = null)

    fun payByWechat(orderId: String, body: String = "", bean: JsBridgeBean? = null)
}
