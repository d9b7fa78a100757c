/*
 * A Runnable that carries one call's bean, handler and bridge. run reads bridge.webView when the
 * task executes, not when it is built, so the callback goes to the view in use at that moment.
 */
package com.bramenia.android.common.webview.base

import unnamed.JsBridgeHandler

/**
 * One decoded bridge call, posted to the main thread: the JS callback fires first, then the
 * handler runs (a null bean still reaches it), as in BaseJsBridge.callAccordingToBean. [base64]
 * is the raw payload the call came with.
 */
class BridgeCallTask(
    private val bean: JsBridgeBean?,
    private val handler: JsBridgeHandler<*>,
    private val bridge: BaseJsBridge,
    val base64: String,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        bean?.callback(bridge.webView)
        (handler as JsBridgeHandler<JsBridgeBean>).handle(bean)
    }
}
