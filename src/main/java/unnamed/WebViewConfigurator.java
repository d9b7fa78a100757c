/*
 * Prepares a WebView for in-app pages in one call. It turns on JavaScript, storage and file
 * access, appends the app's user agent and channel to the default user agent, allows mixed content
 * and third-party cookies, and sends downloads to an external URL opener. When the view's context
 * is an Activity, links with schemes other than http and https go to PageRouter, and HTML5
 * full-screen views are added to the activity's content in landscape full screen. Otherwise plain
 * default clients are installed.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bramenia.android.metis.appconfig.AppConfig;
import com.vallenix.engine.common.util.StringUtils;

import java.util.Arrays;

public class WebViewConfigurator {
    public static void configure(final WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(false);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        String domain = settings.getUserAgentString();
        AppConfig appConfig = AppConfig.INSTANCE;
        // The result is the WebView's default agent, a space, then the app agent and channel
        // joined by a slash.
        String ua = String.format("%s %s/%s", domain, appConfig.getUserAgent(), appConfig.getChannel());
        settings.setUserAgentString(ua);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        if (webView.getContext() instanceof Activity) {
            final Activity activity = (Activity) webView.getContext();
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Uri uri = Uri.parse(url);
                    if (uri != null) {
                        String scheme = uri.getScheme();
                        // Only URLs with a non-empty scheme other than http or https are offered
                        // to the router; when it declines them, the default WebViewClient
                        // behaviour applies.
                        if (StringUtils.isNotEmpty(scheme) && !isHttpScheme(scheme)) {
                            if (PageRouter.INSTANCE.handle(activity, Arrays.asList(new String[]{url}))) {
                                return true;
                            }
                        }
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {

                // These fields carry the full-screen view and its callback from show to hide; they
                // are set only in onShowCustomView, so hide depends on show having run first.
                public WebChromeClient.CustomViewCallback customViewCallback;
                public View customView;

                @Override
                public void onHideCustomView() {
                    super.onHideCustomView();

                    // Undoes onShowCustomView in order: removes the view, tells the WebView it is
                    // hidden, clears full screen, and sets the orientation to portrait rather than
                    // to its earlier value.
                    ViewGroup decor = (ViewGroup) activity.findViewById(android.R.id.content);
                    decor.removeView(customView);
                    customViewCallback.onCustomViewHidden();

                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                    super.onShowCustomView(view, callback);
                    ViewGroup decor = (ViewGroup) activity.findViewById(android.R.id.content);
                    decor.addView(view);
                    customViewCallback = callback;
                    customView = view;

                    // FLAG_FULLSCREEN serves as both value and mask, so only that window flag
                    // changes.
                    activity.getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN
                    );
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            });
        } else {
            webView.setWebViewClient(new WebViewClient());
            webView.setWebChromeClient(new WebChromeClient());
        }
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads don't happen in the WebView; the URL goes to UrlNavigator with the
                // view's context.
                UrlNavigator.INSTANCE.openUrl(webView.getContext(), url);
            }
        });
        // The debugging switch is static, so it applies to every WebView in the process, not just
        // this one.
        if (appConfig.isEnabled()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    public static boolean isHttpScheme(String scheme) {
        // The comparison ignores case, so "HTTPS" also counts as an http scheme.
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
