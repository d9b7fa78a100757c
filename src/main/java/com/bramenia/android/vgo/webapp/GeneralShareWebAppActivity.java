/*
 * Hosts a web app page whose title bar back and right buttons can be rebound by the page, with
 * sharing as the right button's fallback. onCreate installs the title bar delegate and a state
 * view layer. initCustomViews registers this activity as load listener and adds a UI delegate
 * through which page script sets the title and the left and right buttons. The resulting
 * backUrl/backBridge and rightButtonUrl/rightButtonBridge fields are read later by the title bar
 * delegate and onBackPressed. Load callbacks show, hide or switch the state layer between loading,
 * server-failed and no-network views, and overridable hooks let subclasses change the defaults.
 */
package com.bramenia.android.vgo.webapp;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.smtt.sdk.WebView;
import com.bramenia.android.common.webview.base.JsBridgeBean;
import com.bramenia.android.vgo.webapp.ui.view.BaseWebApp;
import com.bramenia.android.vgo.webapp.ui.view.TitleBar;
import com.bramenia.android.vgo.webappinterface.WebAppLoadListener;
import com.bramenia.android.vgo.webappinterface.WebAppUiDelegate;

import java.util.Map;

import unnamed.ActivityLifecycleTracker;
import unnamed.DoubleClickHelper;
import unnamed.LayoutIds;
import unnamed.StateViewDelegate;
import unnamed.StatusBarUtils;
import com.vallenix.engine.common.util.StringUtils;
import unnamed.StringIds;
import unnamed.ViewIds;
import unnamed.ViewIds4;
import unnamed.ViewIds6;
import unnamed.WindowHelper;

/**
 * 标题栏支持后退、分享的 webapp 基础类。
 */
public class GeneralShareWebAppActivity extends BaseWebAppActivity implements WebAppLoadListener {

    /**
     * Set by the page through setLeft; a non-blank value makes back navigation load this URL
     * instead of walking web history.
     */
    public String backUrl = "";
    /**
     * Set by setLeft; when it has a trigger it is tried before backUrl in every back path.
     */
    public JsBridgeBean backBridge = null;
    /**
     * Set by setRight; when empty and there is no right bridge trigger, the right button runs the
     * share bridge instead.
     */
    public String rightButtonUrl = "";
    public JsBridgeBean rightButtonBridge = null;
    /**
     * Passed with shareDesc and getShareTitle() to the share bridge when the right button falls
     * back to sharing.
     */
    public String shareImageUrl = "";
    public String shareTitle;
    public String shareDesc;
    public TitleBar.SolarTitleBarDelegate titleBarDelegate = null;

    /**
     * Holds the loading and failure state view; shown on load start and on errors, hidden on
     * finish when autoHideLoading is true.
     */
    public RelativeLayout stateViewContainer;
    // holder 展示最终底部空状态
    public View loadingView;
    /**
     * Comes from the factory chosen by the loadingType extra and draws loading, server-failed and
     * no-network states into loadingView.
     */
    public StateViewDelegate loadingStateController;
    public boolean loadFailed = false;

    /**
     * Stays false until the first onResume, so the appear callback fires on later resumes but not
     * on the initial one.
     */
    public boolean resumed = false;

    public boolean autoHideLoading = true;

    @Override
    public int getLayoutId() {
        return LayoutIds.vgo_webapp_activity_general_share_web_app;
    }

    @Override
    public TitleBar createTitleBar() {
        return findViewById(ViewIds6.title_bar);
    }

    @Override
    public BaseWebApp createWebApp() {
        return findViewById(ViewIds4.web_view);
    }

    @Override
    public void onSetupListeners() {
        super.onSetupListeners();
        if (!isEnterFrogIgnored()) {
            // Logs an enter event tagged with the page URL unless the URL carries
            // ignoreEnterFrog=true.
            webAppHelper.extra("weburl", getUrl()).logEvent(getFrogPage(), "enter");
        }
    }

    @Override
    public String getUrl() {
        // The url extra is read lazily; if it is absent the field stays null and the extra is read
        // again on the next call.
        if (url == null) {
            url = getIntent().getStringExtra("url");
        }

        return url;
    }

    @Override
    public void initCustomViews() {
        webApp.setFrogPage(getFrogPage());
        webApp.setWebAppLoadListener(this);
        // Lets page script drive the title bar; the left and right setters return false and leave
        // the bar unchanged when their hook says no.
        webApp.setWebAppUiDelegate(new WebAppUiDelegate() {

            @Override
            public void setTitle(String title) {
                titleBar.setTitle(title);
            }

            @Override
            public boolean setLeft(boolean buttonVisible, String textVal, String icon, String href, JsBridgeBean bridge) {
                // Gated by shouldShowErrorView, which returns true unless a subclass overrides it.
                if (!shouldShowErrorView()) {
                    return false;
                }

                // The first argument selects the left slot here and the right slot in setRight.
                titleBar.setView(true, buttonVisible, textVal, icon);
                backUrl = href;
                backBridge = bridge;
                return true;
            }

            @Override
            public boolean setRight(boolean buttonVisible, String textVal, String icon, String href, JsBridgeBean bridge) {
                if (!shouldShowNormalView()) {
                    return false;
                }

                titleBar.setView(false, buttonVisible, textVal, icon);
                rightButtonUrl = href;
                rightButtonBridge = bridge;
                return true;
            }

            @Override
            public boolean isShowing() {
                // Reports an active custom back action: a non-empty backUrl or a back bridge that
                // has a trigger.
                return StringUtils.isNotEmpty(backUrl) || backBridge != null && backBridge.hasTrigger();
            }

            @Override
            public void reset() {
                // Runs the custom back action, preferring the bridge trigger over loading backUrl.
                if (backBridge != null && backBridge.hasTrigger()) {
                    backBridge.trigger(webApp, null);
                } else {
                    webApp.loadUrlOnReady(backUrl);
                }
            }
        });
    }

    @Override
    public void onLoadStart() {
        stateViewContainer.setVisibility(View.VISIBLE);
        // Removes any click listener on the state view so taps do nothing while the page loads.
        loadingView.setOnClickListener(null);
        loadingStateController.showLoadingState(loadingView);
    }

    @Override
    public void onLoadFinish() {
        // Otherwise the loading layer stays visible after the page finishes.
        if (autoHideLoading) {
            stateViewContainer.setVisibility(View.GONE);
        }
    }

    public String getFrogPage() {
        String frogPage = null;
        try {
            // For a URL like ...?frogPage=detail this gives "detail"; a missing parameter or any
            // exception while parsing falls back to "webview".
            frogPage = Uri.parse(getUrl()).getQueryParameter("frogPage");
        } catch (Throwable ignored) {
        }
        return StringUtils.isEmpty(frogPage) ? "webview" : frogPage;
    }

    @Override
    public void onBackPressed() {
        if (backBridge != null && backBridge.hasTrigger()) {
            backBridge.trigger(webApp, null);
        } else if (StringUtils.isNotBlank(backUrl)) {
            webApp.loadUrl(backUrl);
        } else if (webApp.canGoBack()) {
            webApp.goBack();
        } else {
            webAppHelper.extra("weburl", getUrl()).logEvent(getFrogPage(), "closeButton");
            super.onBackPressed();
        }
    }

    /**
     * Subclass hook; returning false makes setRight ignore page requests.
     */
    public boolean shouldShowNormalView() {
        return true;
    }

    /**
     * Subclass hook; returning false makes setLeft ignore page requests.
     */
    public boolean shouldShowErrorView() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleTracker.onActivityCreate(this);
        super.onCreate(savedInstanceState);

        stateViewContainer = findViewById(ViewIds.state_view_container);
        WindowHelper.setupWindow(getWindow());
        StatusBarUtils.applyStyle(this, getWindow().getDecorView(), true);

        // The loading layer is hidden on load finish unless the intent passes false.
        autoHideLoading = getIntent().getBooleanExtra("autoHideLoading", true);

        // A non-null subclass delegate replaces the default back and right button handling;
        // createTitleBarDelegate is called twice and the second result is installed.
        if (createTitleBarDelegate() != null) {
            // 子类覆盖掉所有默认的行为。
            titleBar.setBarDelegate(createTitleBarDelegate());
        } else {
            titleBar.setBarDelegate(new TitleBar.SolarTitleBarDelegate() {
                @Override
                public boolean interceptBack() {
                    // Returning true tells the title bar the back press was consumed; false leaves
                    // the handling to the title bar.
                    if (backBridge != null && backBridge.hasTrigger()) {
                        backBridge.trigger(webApp, null);
                        return true;
                    }

                    if (StringUtils.isNotBlank(backUrl)) {
                        webApp.loadUrlOnReady(backUrl);
                        return true;
                    }

                    return false;
                }

                @Override
                public void onRightClick() {
                    // Stays false unless the share path runs and isRightButtonHandled returns
                    // true; while false, a titleBarRightButton click is logged with any extra
                    // params.
                    boolean canInvokeDefaultShare = false;

                    if (rightButtonBridge != null && rightButtonBridge.hasTrigger()) {
                        rightButtonBridge.trigger(webApp, null);
                    } else if (!StringUtils.isNotEmpty(rightButtonUrl)) {
                        getAppConfig().getIShareBridge().share(
                                webApp,
                                getShareTitle(),
                                shareDesc,
                                shareImageUrl,
                                null,
                                null);
                        canInvokeDefaultShare = isRightButtonHandled();
                    } else {
                        webApp.loadUrlOnReady(rightButtonUrl);
                    }

                    if (!canInvokeDefaultShare) {
                        // 子类消费了右键点击事件，另有处理，那么此处就不创建默认的打点事件
                        Map<String, Object> params = getExtraParams();
                        if (params != null && params.size() > 0) {
                            for (String key : params.keySet()) {
                                webAppHelper.extra(key, params.get(key));
                            }
                        }
                        webAppHelper.logClick(getFrogPage(), "titleBarRightButton");
                    }
                }
            });
        }

        // A double click on the title bar scrolls the page back to the top.
        titleBar.setOnClickListener(DoubleClickHelper.createDoubleClickListener(() -> refreshWebView()));

        // 底部显示中间的 loadingView
        String pageStateType = getIntent().getStringExtra("loadingType");
        // The loadingType extra picks the state view factory; a missing extra is passed on as
        // null.
        loadingStateController = getAppConfig().getResToViewFactory().create(pageStateType).supply();
        loadingView = loadingStateController.createStateView(this);
        // -1 is MATCH_PARENT for width and height, so the state view covers the whole container.
        stateViewContainer.addView(loadingView, new RelativeLayout.LayoutParams(-1, -1));
        // Shown at once so the loading state is visible before the first load callback arrives.
        loadingStateController.showLoadingState(loadingView);

        WindowHelper.INSTANCE.setup(this, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumed) {
            webApp.invokeAppearCallback();
        } else {
            resumed = true;
        }
        ActivityLifecycleTracker.onActivityResume(this);
    }

    /**
     * Consulted only after the default share runs; returning true suppresses the right button
     * click log.
     */
    public boolean isRightButtonHandled() {
        return false;
    }

    /**
     * Key/value pairs added to the right button click log; null or empty adds none.
     */
    public Map<String, Object> getExtraParams() {
        return null;
    }

    /**
     * Subclasses may override this to share a title other than the shareTitle field.
     */
    public String getShareTitle() {
        return shareTitle;
    }

    public TitleBar.SolarTitleBarDelegate createTitleBarDelegate() {
        return null;
    }

    public boolean isEnterFrogIgnored() {
        boolean ignoreEnterFrog = false;
        try {
            // Defaults to false when the parameter is missing or parsing the URL throws.
            ignoreEnterFrog = Uri.parse(getUrl()).getBooleanQueryParameter("ignoreEnterFrog", false);
        } catch (Throwable ignored) {
        }
        return ignoreEnterFrog;
    }

    private void refreshWebView() {
        webApp.invokeScrollToTopCallback();
    }

    public final WebView getWebView() {
        return webApp;
    }

    @Override
    public void onProgressChanged(int statusCode) {
        // Posted to the view so the state changes run on the UI thread whatever thread reports the
        // failure.
        loadingView.post(new Runnable() {
            @Override
            public void run() {
                stateViewContainer.setVisibility(View.VISIBLE);
                // Integer division picks the status class: 503/100 is 5, giving the server-failed
                // state; 404/100 is 4, and any code outside 5xx shows the no-network state.
                if (statusCode / 100 == 5) {
                    loadingStateController.showServerFailedState(loadingView);
                    getAppConfig().getToastDisplayer().accept(GeneralShareWebAppActivity.this, StringIds.vgo_webapp_tip_server_error);
                } else {
                    loadingStateController.showNoNetFailedState(loadingView);
                    getAppConfig().getToastDisplayer().accept(GeneralShareWebAppActivity.this, StringIds.vgo_webapp_tip_no_net);
                }
                // 点击重试时重新加载页面
                loadingStateController.setRetryListener(loadingView, () -> {
                    loadingStateController.showLoadingState(loadingView);
                    loadFailed = false;
                    getWebView().reload();
                    return null;
                });
            }
        });
    }

    @Override
    public void onLoadError() {
    }
}
