package com.bramenia.android.vgo.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import androidx.test.core.app.ApplicationProvider;

import com.bramenia.android.common.webview.CommonWebViewInterface;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppDelegates;
import unnamed.AppInfo2;
import unnamed.CacheFileStore;
import unnamed.CommonWebViewHandler;
import unnamed.DataSupplier;
import unnamed.DefaultWebAppViewFactory;
import unnamed.ImageBridge;
import unnamed.LocalMp4ResourceHandler;
import unnamed.LoginService;
import unnamed.PermissionRequester2;
import unnamed.RequestBuilder;
import unnamed.RouterDelegate2;
import unnamed.ShareBridgeContract;
import unnamed.ShareBridgeHandler;
import unnamed.StateViewFactory;
import unnamed.ToastNotifier;
import unnamed.ToastUtils3;
import unnamed.UrlInterceptor;
import unnamed.WebAppCleanup;
import unnamed.WebAppConfig;
import unnamed.WebAppConfigHolder;
import unnamed.WebAppFeatureFlags;

/**
 * The web container opens a local page, and the page's CommonWebView.setTitle / closeWebView calls go through the
 * app's own bridge (CommonWebViewHandler added by the config's bridge installer) to the container's title bar and
 * window.
 */
@RunWith(RobolectricTestRunner.class)
public class GeneralShareWebAppActivityTest {

    @Test
    public void localPageDrivesTitleBarAndCloseThroughCommonWebViewBridge() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File page = new File(app.getFilesDir(), "review.html");
        Files.write(page.toPath(), "<html><body>review</body></html>".getBytes(StandardCharsets.UTF_8));
        String url = Uri.fromFile(page).toString();

        // What AppInitializer3 sets up through WebAppFactory; the delegates this page does not reach are left empty.
        WebAppConfigHolder.INSTANCE.initConfig(new WebAppConfig(
                new AppInfo2() {
                    @Override public String getAppId() { return "metis-teacher"; }
                    @Override public String getAppVersion() { return "1.0"; }
                },
                (WebAppCleanup) () -> { },
                (UrlInterceptor) (activity, urls) -> false,
                new Object(),
                unused(ShareBridgeContract.class),
                new LocalMp4ResourceHandler(),
                (WebAppFeatureFlags) () -> false,
                (DataSupplier) RequestBuilder::new,
                type -> new StateViewFactory(),
                null,
                webApp -> webApp.addWebAppApi(new CommonWebViewHandler(webApp, new AppDelegates(
                        unused(RouterDelegate2.class), unused(LoginService.class), unused(ShareBridgeHandler.class),
                        unused(PermissionRequester2.class), unused(ImageBridge.class), unused(CacheFileStore.class),
                        null, new DefaultWebAppViewFactory(), new ToastNotifier()))),
                (context, res) -> ToastUtils3.INSTANCE.show(context, res)));

        Intent intent = new Intent(app, GeneralShareWebAppActivity.class)
                .putExtra("url", url)
                .putExtra("title", "Essay");
        GeneralShareWebAppActivity activity =
                Robolectric.buildActivity(GeneralShareWebAppActivity.class, intent).setup().get();
        android.webkit.WebView systemView = (android.webkit.WebView) activity.getWebView().getView();
        assertEquals(url, shadowOf(systemView).getLastLoadedUrl());
        assertEquals("Essay", activity.titleBar.getTitleView().getText().toString());

        CommonWebViewInterface bridge =
                (CommonWebViewInterface) shadowOf(systemView).getJavascriptInterface("CommonWebView");
        bridge.setTitle(b64("{\"arguments\":[{\"title\":\"Essay 3 review\"}],\"callback\":\"cb1\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Essay 3 review", activity.titleBar.getTitleView().getText().toString());
        assertTrue(shadowOf(systemView).getLastLoadedUrl().startsWith("javascript:window.cb1("));

        bridge.closeWebView(b64("{\"arguments\":[{}],\"callback\":\"cb2\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    private static String b64(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** A delegate the page under test never calls. */
    @SuppressWarnings("unchecked")
    private static <T> T unused(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getName();
            }
            throw new AssertionError("not expected: " + method.getName());
        });
    }
}
