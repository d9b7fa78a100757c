/*
 * Sets up sharing: stores the URL host, registers share converters with the ShareSelectorFactory
 * instance, then installs the QQ and WeChat app configs. urlHost is lateinit, so reading it before
 * init throws UninitializedPropertyAccessException.
 */
package unnamed

import android.content.Context

object ShareConfigurator {

    lateinit var urlHost: String

    fun init(
        context: Context,
        appId: Int,
        qqAppId: String,
        weChatAppId: String,
        urlHost: String
    ) {
        this.urlHost = urlHost
        registerShareHandlers(context)
        // The QQ config takes the numeric app id as its code and the QQ id string as its appId.
        ShareConfig.setConfig(QqShareConfig(appId, qqAppId, context))
        // The WeChat config takes the WeChat id string as its appId and the numeric app id as its
        // id.
        WeChatShareConfigHolder.initConfig(WeChatShareConfig(weChatAppId, appId))
    }

    private fun registerShareHandlers(context: Context) {
        ShareSelectorFactory.INSTANCE.run {
            register(AppShareConverter(context))
            register(AppShareConverter(context))
            register(ShareInfoConverter(context))
            register(ShareInfoConverter(context))
            register(ShareImageConverter(context))
            register(ShareLinkConverter(context))
            register(WechatShareConverter())
            register(WechatShareConverter())
            register(PyqShareConverter())
            register(PyqShareConverter())
            register(ShareMiniProgramConverter(context))
            register(ShareVideoConverter(context))
            register(JumpTextConverter())
        }
    }

    private class QqShareConfig(
        override val code: Int?,
        override val appId: String,
        private val context: Context
    ) : AppInfo {
        /**
         * Looked up from the held context's string resources each time it is read.
         */
        override val name: String
            get() = context.getString(R.string.app_name)
    }

    private class WeChatShareConfig(override val appId: String, override val id: Int) :
        WeChatConfig
}
