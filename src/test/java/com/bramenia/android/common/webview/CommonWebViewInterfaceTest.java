/*
 * Drives CommonWebViewInterface the way a page would. A base64-encoded JSON call goes in through
 * setTitle, and the handler registered for SetTitleBean runs once the main looper is idled. A stub
 * page captures every script the bridge sends back. decodeArg unwraps those scripts, so the
 * assertions compare the decoded JSON arguments.
 */
package com.bramenia.android.common.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.bramenia.android.common.webview.bean.SetTitleBean;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.JsBridgeHandler;
import unnamed.JsWebView;

/** The page's CommonWebView.setTitle call: decoded, handled on the main thread, answered through callback and trigger. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebViewInterfaceTest {

    @Test
    public void setTitleReachesHandlerAndAnswersThePage() {
        List<String> loaded = new ArrayList<>();
        JsWebView page = recordingPage(loaded);
        CommonWebViewInterface bridge = new CommonWebViewInterface(page);
        List<String> titles = new ArrayList<>();
        bridge.set(SetTitleBean.class, new JsBridgeHandler<SetTitleBean>() {
            @Override public void handle(SetTitleBean bean) {
                titles.add(bean.getTitle());
                bean.trigger(page, 0, "ok");
            }
        });

        // The call names the callback cb1 and, inside its argument, the trigger onTitleSet; the
        // handler's trigger(page, 0, "ok") becomes the second script.
        String call = "{\"arguments\":[{\"title\":\"Essay 3\",\"trigger\":\"onTitleSet\"}],\"callback\":\"cb1\"}";
        bridge.setTitle(Base64.encodeToString(call.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        assertTrue(titles.isEmpty()); // handled on the main thread, not the bridge thread
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("Essay 3"), titles);
        // There are two scripts, in order: the callback's answer first, then the trigger the
        // handler fired. Each has the form javascript:window.<name>("<base64>").
        assertEquals(2, loaded.size());
        assertTrue(loaded.get(0).startsWith("javascript:window.cb1(\""));
        assertEquals("[null]", decodeArg(loaded.get(0), "cb1"));
        assertEquals("[0,\"ok\"]", decodeArg(loaded.get(1), "onTitleSet"));
    }

    /** The callback script is one line, so the page's string literal holds and the callback runs. */
    @Test
    public void callbackScriptHasNoLineBreak() {
        List<String> loaded = new ArrayList<>();
        JsWebView page = recordingPage(loaded);
        CommonWebViewInterface bridge = new CommonWebViewInterface(page);
        bridge.set(SetTitleBean.class, new JsBridgeHandler<SetTitleBean>() {
            @Override public void handle(SetTitleBean bean) { }
        });

        String call = "{\"arguments\":[{\"title\":\"Essay 3\"}],\"callback\":\"cb1\"}";
        bridge.setTitle(Base64.encodeToString(call.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        shadowOf(Looper.getMainLooper()).idle();

        // The whole expected script is compared as one string, so any line break inside the
        // encoded argument would fail the equality.
        assertEquals(List.of("javascript:window.cb1(\"W251bGxd\")"), loaded);
    }

    /** A page that runs posted work at once and records each script it is given. */
    private static JsWebView recordingPage(List<String> loaded) {
        return new JsWebView() {
            @Override public void loadUrl(String url) { loaded.add(url); }
            // Because posted work runs at once, scripts land in loaded synchronously, and only the
            // main-looper idle decides when the handler runs.
            @Override public boolean post(Runnable action) { action.run(); return true; }
        };
    }

    private static String decodeArg(String url, String fn) {
        String prefix = "javascript:window." + fn + "(\"";
        assertTrue(url, url.startsWith(prefix) && url.endsWith("\")"));
        // Drops the prefix and the closing quote and parenthesis (two characters), leaving only
        // the base64 text; for example, window.cb1("xyz") gives xyz.
        String b64 = url.substring(prefix.length(), url.length() - 2);
        return new String(Base64.decode(b64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
