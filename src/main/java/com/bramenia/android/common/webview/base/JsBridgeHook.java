/*
 * Wraps a bridge trigger call so that each dispatch is also logged: it forwards the arguments to
 * JsBridgeBean.trigger, records the call through BridgeLogger, and returns trigger's result
 * unchanged.
 */
package com.bramenia.android.common.webview.base;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

import unnamed.BridgeLogger;
import unnamed.JsWebView;

public class JsBridgeHook {

    @Proxy
    @TargetClass
    public static boolean dispatch(JsBridgeBean jsBridgeBean, String jsBridgeName, JsWebView webView, Integer callbackId, Object... data) {
        boolean result = jsBridgeBean.trigger(jsBridgeName, webView, callbackId, data);

        // Logging runs after trigger, so a call is recorded whether trigger returns true or false,
        // but not when trigger throws.
        BridgeLogger.logTrigger(webView, jsBridgeName, callbackId, data);

        return result;
    }
}
