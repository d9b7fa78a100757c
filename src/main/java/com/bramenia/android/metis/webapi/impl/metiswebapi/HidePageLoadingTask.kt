package com.bramenia.android.metis.webapi.impl.metiswebapi

import unnamed.JsBridgeHost
import unnamed.WebApiBean
import unnamed.WebMessageHandler

/**
 * @description 隐藏全局等待提示
 */
class HidePageLoadingTask(val bean: WebApiBean? , val bridge: JsBridgeHost, val  handler: WebMessageHandler?) :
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
