package com.bramenia.android.metis.webapi.impl.metiswebapi

import unnamed.JsBridgeHost
import unnamed.WebApiBean
import unnamed.WebMessageHandler

/**
 * @description javascript调用 分享微信小程序
 */
class ShareToWeChatMiniProgramTask(val bean: WebApiBean? , val bridge: JsBridgeHost, val  handler: WebMessageHandler?) :
    Runnable {
    /**
     * The bean callback runs before handle. A null bean skips the callback but is still
     * delivered.
     */
    override fun run() {
        bean?.callback(bridge.webView)
        handler?.handle(bean)
    }
}
