/*
 * Intercepts calls to the bridge bean's trigger method through a Lancet proxy: the real trigger
 * runs first, then the web view, method, callback id and parameters are logged, and the original
 * result is returned.
 */
package unnamed;

import com.bramenia.android.common.webview.base.JsBridgeBean;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

public class JsBridgeTriggerHook {
    @TargetClass("com.bramenia.android.common.webview.base.JsBridgeBean")
    @Proxy("trigger")
    public static boolean triggerJsBridge(JsBridgeBean bean, String method, JsWebView webView, Integer callbackId, Object[] parameters) {
        boolean result = bean.trigger(method, webView, callbackId, parameters);
        BridgeLogger.logTrigger(webView, method, callbackId, parameters);
        return result;
    }
}
