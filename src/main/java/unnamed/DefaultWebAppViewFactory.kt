/*
 * Each bridge maps both pay methods onto one helper. That helper starts PaymentActivity through a
 * one-off ActivityResultRegistry entry and turns the activity's result code into a PayBean error
 * for the page.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bramenia.android.common.webview.base.JsBridgeBean
import com.bramenia.android.common.webview.bean.PayBean
import com.vallenix.payment.PaymentActivity
import com.vallenix.payment.PaymentListeners

/**
 * The pay handler the CommonWebView `pay` command gets when the host app sets none: the page's payment runs through
 * the app's PaymentActivity on the chosen channel, and the page gets that activity's result (200 paid, 201 or a
 * back press cancelled, 302 WeChat not installed, anything else failed).
 */
class DefaultWebAppViewFactory : WebAppViewFactory {
    override fun createView(webApp: WebApp): PayBridge = PaymentActivityBridge(webApp)

    private class PaymentActivityBridge(private val webApp: WebApp) : PayBridge {
        // body is unused, and orderId becomes the parameters_json extra.
        override fun payByAlipay(orderId: String, body: String, bean: JsBridgeBean?) {
            pay(PaymentListeners.PayChannel.alipay, orderId, bean)
        }

        override fun payByWechat(orderId: String, body: String, bean: JsBridgeBean?) {
            pay(PaymentListeners.PayChannel.weixin, orderId, bean)
        }

        private fun pay(channel: PaymentListeners.PayChannel, params: String, bean: JsBridgeBean?) {
            // Throws ClassCastException unless the web app's activity is a ComponentActivity.
            val activity = webApp.activity as ComponentActivity
            // lateinit lets the callback refer to its own launcher.
            lateinit var launcher: ActivityResultLauncher<Intent>
            // Registered without a lifecycle owner, so the entry stays until unregister is called;
            // the callback removes it on the first result.
            launcher = activity.activityResultRegistry.register("pay", ActivityResultContracts.StartActivityForResult()) {
                launcher.unregister()
                val errorNo = when (it.resultCode) {
                    // On success, trigger gets a null errorNo; for example, resultCode 201 or
                    // RESULT_CANCELED (0) gives ERROR_CANCEL.
                    200 -> null
                    201, Activity.RESULT_CANCELED -> PayBean.ERROR_CANCEL
                    302 -> PayBean.ERROR_WEIXIN_NOT_INSTALL
                    else -> PayBean.ERROR_FAIL
                }
                // A null bean means the page gets no answer.
                bean?.trigger(webApp, errorNo)
            }
            launcher.launch(Intent(activity, PaymentActivity::class.java)
                .putExtra(PaymentListeners.PayChannel::class.java.name, channel.name)
                .putExtra("parameters_json", params))
        }
    }
}
