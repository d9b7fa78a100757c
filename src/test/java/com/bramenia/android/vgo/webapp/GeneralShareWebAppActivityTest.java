/*
 * Starts the web container with a WebAppConfig built in the test and checks it on the platform
 * WebView under Robolectric: what it loads and logs, which local-file schemes its web view client
 * answers, its mixed-content mode, which origin gets the microphone, and the legacy file chooser.
 * Most tests share openReviewPage, which writes a small HTML file and installs a config whose
 * bridge installer adds nothing; the bridge test builds its own config that adds
 * CommonWebViewHandler. Delegates no page reaches come from unused, a proxy that fails the test on
 * a call.
 */
package com.bramenia.android.vgo.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.WebChromeClient;

import com.bramenia.android.common.webview.CommonWebViewInterface;
import com.bramenia.android.metislive.teacher.R;
import com.bramenia.android.vgo.webapp.ui.view.TitleBar;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppDelegates;
import unnamed.BitmapDiskCache;
import unnamed.IAppInfo;
import unnamed.CacheFileStore;
import unnamed.CommonWebViewHandler;
import unnamed.DataSupplier;
import unnamed.DefaultWebAppViewFactory;
import unnamed.FilePicker;
import unnamed.ImageBridge;
import unnamed.LocalMp4ResourceHandler;
import unnamed.LoginService;
import unnamed.PermissionRequestDelegate;
import unnamed.RequestBuilderInterface;
import unnamed.WebRouterDelegate;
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
import unnamed.WebChromeClientProxy;
import unnamed.WebPermissionHandler;

/**
 * The web container opens a local page, and the page's CommonWebView.setTitle / closeWebView calls go through the
 * app's own bridge (CommonWebViewHandler added by the config's bridge installer) to the container's title bar and
 * window.
 */
@RunWith(RobolectricTestRunner.class)
public class GeneralShareWebAppActivityTest {

    @Test
    public void localPageDrivesTitleBarAndCloseThroughCommonWebViewBridge() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File page = new File(app.getFilesDir(), "review.html");
        Files.write(page.toPath(), "<html><body>review</body></html>".getBytes(StandardCharsets.UTF_8));
        String url = Uri.fromFile(page).toString();

        List<String> events = new ArrayList<>();
        RequestBuilderInterface eventLog = new RequestBuilderInterface() {
            // Each addParam is logged as key=value and each addKey as the key alone, so the list
            // assertion below checks the entries and their order: the weburl parameter before the
            // enter event.
            @Override public RequestBuilderInterface addParam(String key, Object value) { events.add(key + "=" + value); return this; }
            @Override public RequestBuilderInterface addKey(String key) { events.add(key); return this; }
        };

        // What ApplicationInitHelper sets up through WebAppFactory; the delegates this page does not reach are left empty.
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
                webApp -> webApp.addWebAppApi(new CommonWebViewHandler(webApp, new AppDelegates(
                        unused(WebRouterDelegate.class), unused(LoginService.class), unused(ShareBridgeHandler.class),
                        unused(PermissionRequestDelegate.class), unused(ImageBridge.class), unused(CacheFileStore.class),
                        null, new DefaultWebAppViewFactory(), new ToastNotifier()))),
                (context, res) -> ToastUtils3.INSTANCE.show(context, res)));

        Intent intent = new Intent(app, GeneralShareWebAppActivity.class)
                .putExtra("url", url)
                .putExtra("title", "Essay");
        GeneralShareWebAppActivity activity =
                Robolectric.buildActivity(GeneralShareWebAppActivity.class, intent).setup().get();
        // The cast works because the container's view here is the platform WebView, whose shadow
        // records loaded URLs and registered JavaScript interfaces.
        android.webkit.WebView systemView = (android.webkit.WebView) activity.getWebView().getView();
        assertEquals(url, shadowOf(systemView).getLastLoadedUrl());
        assertEquals(List.of("weburl=" + url, "/event/webview/enter"), events);
        // The title extra is on the bar before any page command runs.
        assertEquals("Essay", activity.titleBar.getTitleView().getText().toString());

        CommonWebViewInterface bridge =
                (CommonWebViewInterface) shadowOf(systemView).getJavascriptInterface("CommonWebView");
        // Bridge methods take base64 of a JSON object with arguments and a callback name; the
        // handler answers by loading javascript:window.cb1(...), which is why the last loaded URL
        // is checked after the title.
        bridge.setTitle(b64("{\"arguments\":[{\"title\":\"Essay 3 review\"}],\"callback\":\"cb1\"}"));
        // The title changes only after the main looper is idled, so the work reaches the UI
        // through that looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Essay 3 review", activity.titleBar.getTitleView().getText().toString());
        assertTrue(shadowOf(systemView).getLastLoadedUrl().startsWith("javascript:window.cb1("));

        bridge.closeWebView(b64("{\"arguments\":[{}],\"callback\":\"cb2\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void localMp4AddressServesOnlyVideosInThePickCache() throws Exception {
        GeneralShareWebAppActivity activity = openReviewPage();
        // Both files hold the same three bytes, so only their directory decides the answer: the
        // file in the picker's cache gets a response, the one in the files directory gets null.
        File picked = new File(FilePicker.getCacheDir(activity), "video_1.mp4");
        File other = new File(activity.getFilesDir(), "lesson.mp4");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        Files.write(other.toPath(), new byte[]{1, 2, 3});

        assertNotNull(intercept(activity, "localmp4://" + picked.getPath()));
        assertNull(intercept(activity, "localmp4://" + other.getPath()));
    }

    @Test
    public void localImageAddressServesOnlyImagesInTheImageCache() throws Exception {
        GeneralShareWebAppActivity activity = openReviewPage();
        // The same rule for the image scheme: the file under the bitmap disk cache's directory is
        // served, the other is not.
        File photo = new File(BitmapDiskCache.INSTANCE.getCacheDirectory(activity), "camera_1.jpg");
        File other = new File(activity.getFilesDir(), "cover.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Files.write(other.toPath(), new byte[]{1, 2, 3});

        assertNotNull(intercept(activity, "ytklocalimage://" + photo.getPath()));
        assertNull(intercept(activity, "ytklocalimage://" + other.getPath()));
    }

    @Test
    public void securePageIsNotLetLoadInsecureScripts() throws Exception {
        GeneralShareWebAppActivity activity = openReviewPage();
        android.webkit.WebView systemView = (android.webkit.WebView) activity.getWebView().getView();
        // The mode is read from the platform WebView's settings after setup has applied the
        // container's configuration.
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, systemView.getSettings().getMixedContentMode());
    }

    @Test
    public void microphoneGoesOnlyToTheLoadedPagesOrigin() throws Exception {
        GeneralShareWebAppActivity activity = openReviewPage();
        // The loaded page's origin is what each request is compared with; RECORD_AUDIO is granted
        // to the app first, so only the origin can decide the outcome.
        activity.getWebView().loadUrl("https://web.example/essay/review.html");
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        List<String> granted = new ArrayList<>();
        // Two entry points get the same origins: the handler on the X5 extension path and the
        // proxy wrapping a plain WebChromeClient.
        WebPermissionHandler extension = new WebPermissionHandler(activity.getWebView());
        WebChromeClientProxy client = new WebChromeClientProxy(activity.getWebView(), new WebChromeClient());
        for (String origin : List.of("https://web.example/", "https://video.example/")) {
            // The callback records grants alone, so a refusal leaves no entry.
            extension.onPermissionRequest(origin, 4L, (o, resources, allow) -> { if (allow) granted.add("x5 " + o); });
            client.onPermissionRequest(new PermissionRequest() {
                @Override public Uri getOrigin() { return Uri.parse(origin); }
                @Override public String[] getResources() { return new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE}; }
                @Override public void grant(String[] resources) { granted.add("web " + origin); }
                @Override public void deny() { }
            });
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Of the two origins, the loaded page's is granted on both paths and the other on neither,
        // extension path first for that origin.
        assertEquals(List.of("x5 https://web.example/", "web https://web.example/"), granted);
    }

    @Test
    public void legacyFileChooserHandsThePickedFileToThePage() throws Exception {
        GeneralShareWebAppActivity activity = openReviewPage();
        List<Uri> picked = new ArrayList<>();
        // What an older system web view calls when the page's file input is tapped.
        activity.getWebView().getWebChromeClient().openFileChooser(picked::add, "image/*", null);
        // The chooser is started as ACTION_GET_CONTENT; the data URI of its result reaches the
        // callback as a one-item list.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        Uri file = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(List.of(file), picked);
    }

    /** Opens review.html in the container; the config's delegates that these pages do not reach are left empty. */
    private static GeneralShareWebAppActivity openReviewPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File page = new File(app.getFilesDir(), "review.html");
        Files.write(page.toPath(), "<html><body>review</body></html>".getBytes(StandardCharsets.UTF_8));
        // The event log drops everything here and the bridge installer below adds nothing, so
        // pages opened this way get no CommonWebViewHandler.
        RequestBuilderInterface eventLog = new RequestBuilderInterface() {
            @Override public RequestBuilderInterface addParam(String key, Object value) { return this; }
            @Override public RequestBuilderInterface addKey(String key) { return this; }
        };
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
        Intent intent = new Intent(app, GeneralShareWebAppActivity.class).putExtra("url", Uri.fromFile(page).toString());
        // setup() takes the activity through create, start and resume, so the page load has begun
        // when it returns.
        return Robolectric.buildActivity(GeneralShareWebAppActivity.class, intent).setup().get();
    }

    /** What the container's web view client answers when the page requests url. */
    private static Object intercept(GeneralShareWebAppActivity activity, String url) {
        // A null result means the client supplies no response for that URL; a non-null one is what
        // it serves for the scheme.
        return activity.webApp.getDefaultWebViewClient().shouldInterceptRequest(activity.getWebView(), url);
    }

    @Test
    public void titleBarFromXmlShowsItsOwnRightText() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.vgoWebappBarTitleText, "Essay")
                .addAttribute(R.attr.vgoWebappIsRightText, "true")
                .addAttribute(R.attr.vgoWebappBarRightText, "Share")
                .build();
        // The attributes are read in the constructor, so title and right text are set with no
        // inflation.
        TitleBar bar = new TitleBar(RuntimeEnvironment.getApplication(), attrs);
        assertEquals("Essay", bar.getTitleView().getText().toString());
        assertEquals("Share", bar.getRightTextView().getText().toString());
    }

    private static String b64(String json) {
        // NO_WRAP keeps the encoded argument on one line, without the newlines Base64.DEFAULT
        // would add.
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** A delegate the page under test never calls. */
    @SuppressWarnings("unchecked")
    private static <T> T unused(Class<T> type) {
        // Object's own methods are answered so the proxy can be stored and compared: equals is
        // identity, hashCode the identity hash, toString the interface name. Any other call throws
        // AssertionError, so a page that does reach this delegate fails the test instead of
        // getting a default value.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getName();
            }
            throw new AssertionError("not expected: " + method.getName());
        });
    }
}
