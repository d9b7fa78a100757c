/*
 * A BaseWebApp that acts as a nested-scrolling child, so an enclosing nested-scrolling parent can
 * share scroll and fling distance with the web content. Every NestedScrollingChild method
 * delegates to one NestedScrollingChildHelper built on this view, and that helper keeps the
 * enabled flag and the current parent. Construction enables nested scrolling. It also registers
 * one WebViewCallbackClient both directly and through a WebViewClientExtension, so both routes
 * reach the same client.
 */
package com.bramenia.android.vgo.webapp.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingChild
import unnamed.WebAppConfig
import unnamed.WebViewCallbackClient
import unnamed.WebViewClientExtension

/**
 * @className: NestScrollBaseWebApp
 * @packageName: com.bramenia.android.vgo.webapp.ui.view
 * @description: 支持滑动嵌套的的 webapp
 */
open class NestScrollBaseWebApp @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    webAppConfig: WebAppConfig? = null
) : BaseWebApp(context, attr, webAppConfig), NestedScrollingChild {

    /**
     * Must stay declared above init: Kotlin runs initializers in source order, and the init
     * block's isNestedScrollingEnabled setter delegates to this helper.
     */
    private val nestedScrollHelper = NestedScrollingChildHelper(this)

    init {
        isNestedScrollingEnabled = true
        val callbackClient = WebViewCallbackClient(this, this)
        setWebViewCallbackClient(callbackClient)
        setWebViewClientExtension(WebViewClientExtension(callbackClient))
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    /**
     * Returns true when the parent took part of dx/dy; the amounts it used are written into
     * consumed, and the view's shift into offsetInWindow.
     */
    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        return nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean {
        return nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
    }

    override fun hasNestedScrollingParent(): Boolean {
        return nestedScrollHelper.hasNestedScrollingParent()
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return nestedScrollHelper.isNestedScrollingEnabled
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollHelper.isNestedScrollingEnabled = enabled
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return nestedScrollHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        nestedScrollHelper.stopNestedScroll()
    }
}
