/*
 * Implementations supply both ids; nothing here caches or checks them.
 */
package unnamed

/** The app ids the WeChat and QQ wallet pay callbacks register with. */
interface PaymentConfig {
    fun getWechatAppId(): String

    fun getQqAppId(): String
}
