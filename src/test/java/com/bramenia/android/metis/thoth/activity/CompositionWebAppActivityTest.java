/*
 * Opens the web app activity on a local HTML file and then calls the page's JavaScript bridge as
 * the page's script would. A global WebAppConfig must be installed through WebAppConfigHolder
 * before the activity is built. Each of its delegates either does nothing or is a proxy from
 * unused that fails on any call. The bridge is fetched by name from Robolectric's shadow of the
 * system WebView, and the activity's result code and result intent are then checked.
 */
package com.bramenia.android.metis.thoth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.IAppInfo;
import unnamed.DataSupplier;
import unnamed.JsBridge;
import unnamed.LocalMp4ResourceHandler;
import unnamed.RequestBuilderInterface;
import unnamed.ShareBridgeContract;
import unnamed.StateViewFactory;
import unnamed.ToastUtils3;
import unnamed.UrlInterceptor;
import unnamed.WebAppCleanup;
import unnamed.WebAppConfig;
import unnamed.WebAppConfigHolder;
import unnamed.WebAppFeatureFlags;

/**
 * The homework edit page: when the web page reports the edit finished through its bridge, the page closes with
 * result 100 and hands back the intent it was opened with.
 */
@RunWith(RobolectricTestRunner.class)
public class CompositionWebAppActivityTest {

    @Test
    public void finishedEditClosesPageWithResult100AndTheOpeningIntent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File page = new File(app.getFilesDir(), "edit.html");
        // A file URL to a real page keeps the load local; the same url string must come back
        // inside the result.
        Files.write(page.toPath(), "<html><body>edit</body></html>".getBytes(StandardCharsets.UTF_8));
        String url = Uri.fromFile(page).toString();

        // An event builder that ignores every key and param and returns itself, so chained logging
        // calls do nothing.
        RequestBuilderInterface eventLog = new RequestBuilderInterface() {
            @Override public RequestBuilderInterface addParam(String key, Object value) { return this; }
            @Override public RequestBuilderInterface addKey(String key) { return this; }
        };
        // The config's arguments are positional: fixed app info, feature flags all off, a URL
        // interceptor that declines every URL, no-op callbacks, and a share contract that fails if
        // it is ever called.
        WebAppConfigHolder.INSTANCE.initConfig(new WebAppConfig(
                new IAppInfo() {
                    @Override public String getAppId() { return "metis-teacher"; }
                    @Override public String getAppVersion() { return "1.0"; }
                },
                (WebAppCleanup) () -> { },
                (UrlInterceptor) (activity, urls) -> false,
                new Object(),
                unused(ShareBridgeContract.class),
                new LocalMp4ResourceHandler(),
                (WebAppFeatureFlags) () -> false,
                (DataSupplier) () -> eventLog,
                type -> new StateViewFactory(),
                null,
                webApp -> { },
                (context, res) -> ToastUtils3.INSTANCE.show(context, res)));

        Intent intent = new Intent(app, CompositionWebAppActivity.class).putExtra("url", url);
        CompositionWebAppActivity activity =
                Robolectric.buildActivity(CompositionWebAppActivity.class, intent).setup().get();
        // The activity's web view wraps an Android WebView, whose shadow records the JavaScript
        // interfaces added to it.
        android.webkit.WebView systemView = (android.webkit.WebView) activity.getWebView().getView();

        JsBridge bridge = (JsBridge) shadowOf(systemView).getJavascriptInterface("CompositionWebView");
        // The bridge takes a Base64 JSON message with arguments and a callback name; NO_WRAP keeps
        // the encoding on one line with no breaks.
        bridge.finishEditHomework(Base64.encodeToString(
                "{\"arguments\":[{}],\"callback\":\"cb1\"}".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        // Idling lets any work the bridge posts to the main thread run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(100, shadowOf(activity).getResultCode());
        // The opening intent comes back under originIntent, and its url extra must match the
        // page's.
        Intent origin = shadowOf(activity).getResultIntent().getParcelableExtra("originIntent");
        assertEquals(url, origin.getStringExtra("url"));
    }

    /** A delegate the page under test never calls. */
    @SuppressWarnings("unchecked")
    private static <T> T unused(Class<T> type) {
        // A dynamic proxy of the interface: Object's equals and hashCode answer by identity and
        // toString gives the type name, so the instance can be compared and printed; any interface
        // method throws an AssertionError naming the method.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getName();
            }
            throw new AssertionError("not expected: " + method.getName());
        });
    }
}
