/*
 * Runs the bean's callback on the bridge's web view first, then gives the bean, null or not, to
 * the handler.
 */
package com.bramenia.android.metis.webapi.impl.metiswebapi

import unnamed.JsBridgeHost
import unnamed.WebApiBean
import unnamed.WebMessageHandler

class CompositionHomeworkArrangeTask(val bean: WebApiBean? , val bridge: JsBridgeHost, val  handler: WebMessageHandler?) :
    Runnable {
    override fun run() {
        bean?.callback(bridge.webView)
        handler?.handle(bean)
    }
}
