/*
 * Drives the homework camera screen under Robolectric, using a local HTML file as its page. The
 * web app configuration lives in a process-wide holder, so the test fills it first with inert
 * delegates. The Launcher then builds the intent from a host activity, and the activity is built
 * from that intent. The test fetches the "CameraWebView" JavaScript interface from the shadow web
 * view and calls it as the page would. Arguments and answers travel as base64 of a JSON envelope,
 * and the answer is read back as the last "javascript:" URL loaded into the same web view.
 */
package com.bramenia.android.metis.webapi.impl.homework;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import com.bramenia.android.metis.ui.WebAppWithState;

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
import unnamed.CameraWebViewInterface;
import unnamed.DataSupplier;
import unnamed.IdRes2;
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
 * The homework camera screen, started through its Launcher, loads its page over the preview; the page's
 * CameraWebView.switchCameraState({isToOpen:false}) reaches the activity, which answers with the camera state
 * event onCameraState("stop").
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkCameraActivityTest {

    @Test
    public void pageLoadsAndClosingTheCameraSendsStopState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The page goes into the app's files directory so the web view can load it by file URI.
        // Its content does not matter; only the URL is compared.
        File page = new File(app.getFilesDir(), "homework-camera.html");
        Files.write(page.toPath(), "<html><body>camera</body></html>".getBytes(StandardCharsets.UTF_8));
        String url = Uri.fromFile(page).toString();
        // initConfig has to run before the activity is created, because the container reads this
        // holder when it builds its web app. Here the feature flag answers false and the URL
        // interceptor lets every URL through.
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
                (DataSupplier) () -> unused(RequestBuilderInterface.class),
                type -> new StateViewFactory(),
                null,
                null,
                (context, res) -> ToastUtils3.INSTANCE.show(context, res)));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HomeworkCameraActivity.Launcher.launch(host, url);
        // Launcher.launch only starts an intent. The test takes that intent from the host's shadow
        // and uses it to build the real activity.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(HomeworkCameraActivity.class.getName(), intent.getComponent().getClassName());

        HomeworkCameraActivity activity =
                Robolectric.buildActivity(HomeworkCameraActivity.class, intent).setup().get();
        WebAppWithState container = activity.findViewById(IdRes2.web_app_with_state);
        // The container's web app wraps a platform WebView, which the Robolectric shadow lets the
        // test inspect.
        android.webkit.WebView systemView = (android.webkit.WebView) container.getWebApp().getView();
        assertEquals(url, shadowOf(systemView).getLastLoadedUrl());

        CameraWebViewInterface bridge =
                (CameraWebViewInterface) shadowOf(systemView).getJavascriptInterface("CameraWebView");
        // The envelope carries the call's arguments and the callback name. isToOpen false asks the
        // activity to close the camera.
        bridge.switchCameraState(b64("{\"arguments\":[{\"isToOpen\":false}],\"callback\":\"cb1\"}"));
        // The reply is posted to the main thread, so the looper is drained before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The reply arrives through window.onCameraState as base64 of a two-item array: null
        // first, "stop" second.
        assertEquals("javascript:window.onCameraState(\"" + b64("[null,\"stop\"]") + "\")",
                shadowOf(systemView).getLastLoadedUrl());
    }

    /**
     * NO_WRAP keeps the base64 on one line, which both the envelope and the expected javascript
     * URL need.
     */
    private static String b64(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** A delegate the page under test never calls. */
    @SuppressWarnings("unchecked")
    private static <T> T unused(Class<T> type) {
        // Builds a dynamic proxy for any interface. equals compares by identity, hashCode uses the
        // identity hash, and toString returns the type name. Any other call fails the test with an
        // AssertionError naming the method.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getName();
            }
            throw new AssertionError("not expected: " + method.getName());
        });
    }
}
