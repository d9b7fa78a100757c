/*
 * Shows a web page inside a dialog styled from the shared theme configuration. The constructor
 * only stores the title and URL; the first show builds the window and a vertical container with a
 * title bar, then adds a WebView that loads url. Closing from the title bar first goes back in the
 * page history and dismisses the dialog only when there is no earlier page.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cmic.gen.sdk.view.GenAuthThemeConfig;

public class WebDialog extends Dialog
{
    public String title;
    public String url;
    /**
     * Created on the first show and null before it, which dismiss checks.
     */
    public WebView webView;
    /**
     * Set by createContentView; while it is null, show knows setupWindow has not run yet.
     */
    public LinearLayout container;

    // 构造方法
    public WebDialog(Context context, int themeResId, String title, String url)
    {
        // title and url are read only when show builds the views, so changing them after the first
        // show neither retitles the dialog nor reloads the page.
        super(context, themeResId);
        try
        {
            this.title = title;
            this.url = url;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    // 设置窗口样式以及StatusBar和NavigateBar的颜色
    public void setupWindow()
    {
        // Must run before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);

        GenAuthThemeConfig temp = AuthConfigManager.getInstance(getContext()).getThemeConfig();

        // A non-zero e0() value is applied to both system bars; drawing bar backgrounds and
        // clearing translucent status are both needed for setStatusBarColor to take effect.
        if (temp.e0() != 0)
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(temp.e0());
            getWindow().setNavigationBarColor(temp.e0());
        }

        // When p0() is true, the status bar uses the light style with dark icons; otherwise the
        // flags are reset to plain visible.
        if (temp.p0())
        {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else
        {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        // Content is set last, after the window features and flags above.
        setContentView(createContentView());
    }

    // 处理返回逻辑
    public void goBackOrDismiss()
    {
        // Uses webView, so this is only reached after show has created it.
        if (webView.canGoBack())
        {
            webView.goBack();
        } else
        {
            dismiss();
        }
    }

    // 创建View
    public final ViewGroup createContentView()
    {
        try
        {
            container = new LinearLayout(getContext());
            container.setOrientation(LinearLayout.VERTICAL);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            container.setLayoutParams(lp);

            GenAuthThemeConfig temp = AuthConfigManager.getInstance(getContext()).getThemeConfig();
            int rootResID = temp.m();
            // An empty or null title falls back to the DEFAULT_TITLES entry at index c().
            String webTitle = TextUtils.isEmpty(title) ?
                    AuthConstants.DEFAULT_TITLES[temp.c()] : title;
            // -1 means no custom layout resource; the else branch builds a title bar that takes
            // its own click listener instead.
            if (rootResID != -1)
            {
                // Inflated with container as parent but not attached, so layout params resolve
                // against a LinearLayout; the view returned by the factory is what gets added.
                View rootView = getLayoutInflater().inflate(rootResID, container, false);
                View top = TitleBarFactory.createTitleBar(
                        getContext(),
                        rootView,
                        0x111111,
                        0,
                        webTitle,
                        null);

                // 自定义关闭按钮
                String closeViewName = temp.n();
                // The close view is looked up by resource name inside the title bar; if the name
                // is empty or no view matches, no close listener is set.
                if (!TextUtils.isEmpty(closeViewName))
                {
                    final View closeViewTap = top.findViewById(ResourceUtils.getId(getContext(), closeViewName));
                    if (closeViewTap != null)
                    {
                        ClickListenerProxy3.setClickListenerSafely(closeViewTap, new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // Loading is stopped first so a pending page does not keep loading
                                // once the dialog goes back or closes.
                                webView.stopLoading();
                                goBackOrDismiss();
                            }
                        });
                    }
                }
                container.addView(top);
            } else
            {
                RelativeLayout top = TitleBarFactory.createTitleBar(
                        getContext(),
                        null,
                        0x111111,
                        0x222222,
                        webTitle,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v)
                            {
                                webView.stopLoading();
                                goBackOrDismiss();
                            }
                        });
                container.addView(top);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return container;
    }

    @Override
    public void dismiss()
    {
        super.dismiss();
        // webView is still null if the dialog is dismissed before its first show.
        if (webView != null)
        {
            webView.stopLoading();
        }
    }

    @Override
    public void show()
    {
        // setupWindow must run before initWebView, which adds the WebView to container.
        if (container == null)
        {
            setupWindow();
        }
        if (webView == null)
        {
            initWebView();
        }
        super.show();
    }

    public final void initWebView()
    {
        // Relies on container already existing; file and content access and password saving are
        // turned off, DOM storage follows h0(), and JavaScript is on.
        GenAuthThemeConfig temp = AuthConfigManager.getInstance(getContext()).getThemeConfig();
        webView = new WebView(getContext());
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setSavePassword(false);
        settings.setDomStorageEnabled(temp.h0());
        settings.setJavaScriptEnabled(true);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        // After the view is attached, a plain WebViewClient is set before loadUrl, so links load
        // inside this WebView rather than being handed to another app.
        container.addView(webView, layoutParams);

        // 设置webViewClient
        webView.setWebViewClient(new WebViewClient());

        //WebView 加载url
        webView.loadUrl(url);
    }


}
