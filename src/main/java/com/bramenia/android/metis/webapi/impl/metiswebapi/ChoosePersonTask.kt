/*
 * Posted by choosePerson. When run, it calls the bean's callback with the bridge's web view, then
 * hands the bean to the handler if one is set.
 */
package com.bramenia.android.metis.webapi.impl.metiswebapi

import unnamed.JsBridgeHost
import unnamed.WebApiBean
import unnamed.WebMessageHandler

/**
 * @description 选择参与者api
 */
class ChoosePersonTask(val bean: WebApiBean? , val bridge: JsBridgeHost, val  handler: WebMessageHandler?) :
    Runnable {
    override fun run() {
        bean?.callback(bridge.webView)
        handler?.handle(bean)
    }
}
