/*
 * Base activity that hosts a web page inside a layout supplied by a subclass. onCreate sets the
 * layout, builds the helper from the app config, and asks the subclass for the title bar and the
 * web view. initFromIntent then reads intent extras to set orientation, full screen and bar
 * visibility, runs the init hooks and getUrl in a fixed order, and starts the page. The lifecycle
 * callbacks forward pause, resume, visibility and activity results to the web view, and onDestroy
 * detaches and destroys it.
 */
package com.bramenia.android.vgo.webapp;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bramenia.android.vgo.webapp.ui.view.BaseWebApp;
import com.bramenia.android.vgo.webapp.ui.view.TitleBar;

import org.jetbrains.annotations.NotNull;

import unnamed.UrlReplaceHook;
import unnamed.ViewIds6;
import unnamed.WindowHelper;
import com.vallenix.engine.common.util.StringUtils;
import unnamed.WebAppConfig;
import unnamed.WebAppHelper;
import unnamed.WebAppInitializer;

/**
 * Base WebApp Activity
 */
public abstract class BaseWebAppActivity extends FragmentActivity {

    public WebAppHelper webAppHelper;

    public TitleBar titleBar;
    public BaseWebApp webApp;

    /**
     * Null until initFromIntent stores the result of getUrl. loadWebPage does nothing while it is
     * null or empty.
     */
    public String url = null;

    /**
     * Factory: 创建子类实例
     */
    public abstract BaseWebApp createWebApp();

    /**
     * Factory: 创建子类实例
     */
    public abstract TitleBar createTitleBar();

    /**
     * 根据 intent, 动态调整页面 navigation bar 的展示
     */
    public void initFromIntent() {
        // This runs before the intent check, so the initializer is called even with no intent.
        // With a null intent, none of the hooks run and no page loads.
        WebAppInitializer.initialize(getApplicationContext());
        if (getIntent() != null) {
            String title = getIntent().getStringExtra("title");
            final boolean hideNavigationBar = getIntent().getBooleanExtra("hideNavigation", false);
            final boolean hideStatusBar = getIntent().getBooleanExtra("hideStatusBar", false);
            final View statusBarView = findViewById(ViewIds6.status_bar_replacer);
            boolean isForceLandscape = getIntent().getBooleanExtra("isForceLandscape", false);
            if(isForceLandscape) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            if (getIntent().getBooleanExtra("isFullScreen", false)) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
            // Whenever the status-bar view exists, the hideStatusBar block below overwrites the
            // visibility set here. For example, hideNavigation true with hideStatusBar false
            // leaves the title bar GONE but the status-bar view VISIBLE.
            if (hideNavigationBar) {
                if (statusBarView != null) {
                    statusBarView.setVisibility(View.GONE);
                }
                titleBar.setVisibility(View.GONE);
            }
            else {
                if (statusBarView != null) {
                    statusBarView.setVisibility(View.VISIBLE);
                }
                titleBar.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(title)) {
                    titleBar.setTitle(title);
                }
            }
            if(statusBarView != null) {
                if(hideStatusBar) {
                    statusBarView.setVisibility(View.GONE);
                }
                else {
                    statusBarView.setVisibility(View.VISIBLE);
                }
            }

            // onBeforeInit and initCustomViews run before getUrl, so subclasses can prepare state
            // that getUrl reads, and onAfterInit sees url already set.
            this.onBeforeInit();

            initCustomViews();

            this.url = getUrl();

            this.onAfterInit();

            startWebApp();
        }
    }

    /**
     * Views are set up before the page load starts, and listeners are attached after the load is
     * issued.
     */
    public void startWebApp() {
        onSetupViews();
        loadWebPage();
        onSetupListeners();
    }

    public void loadWebPage() {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        WebAppConfig appConfig = getAppConfig();
        // The config's cleanup runs before every load with a non-empty url, and the url passes
        // through UrlReplaceHook before it reaches the web view.
        appConfig.getIWebAppCleanup().cleanUp();
        webApp.loadUrl(UrlReplaceHook.INSTANCE.replace(url));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        webApp.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // getAppConfig is called here before webApp is assigned. It invokes createWebApp itself,
        // so createWebApp must work before the fields exist.
        webAppHelper = new WebAppHelper(getAppConfig().getDataSupplier().provide());

        titleBar = createTitleBar();
        webApp = createWebApp();

        WindowHelper.setStatusBarMode(this, getWindow().getDecorView());

        initFromIntent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (webApp != null) {
            // The web view is removed from its parent before destroy is called. The field is then
            // nulled so the null-guarded lifecycle methods skip it afterward.
            ViewGroup viewGroup = (ViewGroup) webApp.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(webApp);
            }
            webApp.destroy();
            webApp = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webApp != null) {
            webApp.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webApp != null) {
            webApp.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (webApp != null) {
            // onStart and onStop report visibility true and false to the web view, separately from
            // the pause and resume calls.
            webApp.dispatchVisibilityChange(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (webApp != null) {
            webApp.dispatchVisibilityChange(false);
        }
    }

    /**
     * 初始化
     */
    public void onBeforeInit() {

    }

    /**
     * 初始化
     */
    public void onAfterInit() {

    }

    /**
     * 子类可初始化自己的 views
     */
    public abstract void initCustomViews();

    public void onSetupViews() {
        // 子类可初始化自己的 views
    }

    public void onSetupListeners() {

    }

    public abstract int getLayoutId();

    public abstract String getUrl();

    /**
     * 获得页面的依赖类
     */
    @NotNull
    public WebAppConfig getAppConfig() {
        // Each call creates a new BaseWebApp through createWebApp and returns that instance's
        // config, not the config of the webApp field.
        BaseWebApp webApp = createWebApp();
        return webApp.getWebAppConfig();
    }
}
