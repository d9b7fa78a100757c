/*
 * Global WeChat share config; initConfig must run before config is read.
 */
package unnamed

/**
 * 微信分享配置持有
 */
object WeChatShareConfigHolder {
    lateinit var config: WeChatConfig

    fun initConfig(weChatShareConfig: WeChatConfig) {
        this.config = weChatShareConfig
    }
}
