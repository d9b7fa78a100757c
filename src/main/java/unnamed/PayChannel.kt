package unnamed

import com.google.gson.annotations.SerializedName

/**
 * 支付渠道
 */
enum class PayChannel {
    /**  支付宝支付 */
    @SerializedName("alipay")
    ALIPAY,

    /**  微信支付 */
    @SerializedName("weixin")
    WEIXIN
}
