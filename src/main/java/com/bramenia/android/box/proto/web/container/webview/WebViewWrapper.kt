/*
 * Defines the abstract FrameLayout that a concrete web view implementation must extend. It starts
 * with a transparent background and lists the settings, callbacks and view access that
 * WebContainer code can use without knowing the engine underneath.
 */
package com.bramenia.android.box.proto.web.container.webview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

abstract class WebViewWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Calling super uses the View implementation directly, so the transparent background is
        // set even when a subclass overrides setBackgroundColor.
        super.setBackgroundColor(Color.TRANSPARENT)
    }

    abstract fun setUserAgentString(ua: String)
    abstract fun getUserAgentString(): String
    abstract val url: String
    abstract fun setMediaPlaybackRequiresUserGesture(value: Boolean)
    abstract fun setLocalStorage(reach: Boolean)
    abstract fun setJavaScriptEnabled(enabled: Boolean)
    abstract fun setAllowUniversalAccessFromFileURLs(value: Boolean)
    abstract fun setTextZoom(textZoomScale: Int)
    abstract fun setOnScrollChangedCallback(command: IWebViewScroll)
    abstract fun setDisableTouch(disable: Boolean)
    abstract fun getView(): View
    abstract fun setAllowFileAccessFromFileURLs(value: Boolean)
    abstract fun setWebViewClient(client: IWebViewClient)
    abstract fun setWebChromeClient()
    abstract fun setMixedContentMode()

}
