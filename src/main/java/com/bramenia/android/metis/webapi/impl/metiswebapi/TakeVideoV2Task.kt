package com.bramenia.android.metis.webapi.impl.metiswebapi

import unnamed.JsBridgeHost
import unnamed.WebApiBean
import unnamed.WebMessageHandler

/**
 * @description 打开相机拍视频
 */
class TakeVideoV2Task(val bean: WebApiBean? , val bridge: JsBridgeHost, val  handler: WebMessageHandler?) :
    Runnable {
    /**
     * The bean callback runs first, then handle. A null bean skips only the callback.
     */
    override fun run() {
        bean?.callback(bridge.webView)
        handler?.handle(bean)
    }
}
