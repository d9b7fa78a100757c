/*
 * WebView subclass that forwards every scroll change to one optional listener after the base class
 * has handled it; setOnScrollListener replaces any earlier listener, and null turns forwarding
 * off.
 */
package com.bramenia.android.vgo.webapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * 可监听滚动变化的 WebView
 */
public class HorizonScrollableWebView extends WebView {
    public HorizonScrollableWebView(Context context) {
        super(context);
    }

    public HorizonScrollableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public HorizonScrollableWebView.OnScrollChangedListener scrollListener;

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base class runs first, so the listener sees the view already at the new l, t
        // offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void setOnScrollListener(HorizonScrollableWebView.OnScrollChangedListener listener) {
        this.scrollListener = listener;
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
