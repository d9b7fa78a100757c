package unnamed

/**
 * 微信分享配置持有
 */
object WeChatShareConfigHolder {
    /**
     * Reading this before initConfig throws UninitializedPropertyAccessException.
     */
    lateinit var weChatShareConfig: WeChatShareConfig

    fun initConfig(weChatShareConfig: WeChatShareConfig) {
        this.weChatShareConfig = weChatShareConfig
    }
}
