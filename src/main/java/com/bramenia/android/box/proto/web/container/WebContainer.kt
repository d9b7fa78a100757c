/*
 * Hosts a WebViewWrapper inside a FrameLayout and decides whether touches reach the page. When the
 * proto data whitelist flag is on, a down event is turned into fractions of the web view's size
 * and checked against WebHittableAreaPlugin, and taps outside a hittable area are intercepted by
 * the container. Collaborators sit behind lateinit Lazy holders, and the coroutine scope is a
 * lateinit field, so each must be assigned before it is first read.
 */
package com.bramenia.android.box.proto.web.container

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.bramenia.android.box.proto.web.container.jsinterface.IBoxProtoJsInterface
import com.bramenia.android.box.proto.web.container.plugin.internal.WebLifecyclePlugin
import com.bramenia.android.box.proto.web.container.webview.WebViewWrapper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import unnamed.WebHittableAreaPlugin

@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class WebContainer protected constructor() : FrameLayout(null), IWebContainer, CoroutineScope {

    interface LifecycleListener {

    }

    companion object {

    }

    private lateinit var scope: CoroutineScope

    private lateinit var webViewLazy: Lazy<WebViewWrapper>
    private lateinit var jsInterfaceLazy: Lazy<IBoxProtoJsInterface>
    private lateinit var lifecycleDelegateLazy: Lazy<WebLifecyclePlugin.WebLifecycleDelegate>
    private var lifecycleListener: LifecycleListener? = null
    private lateinit var onLayoutChangeListenerLazy: Lazy<View.OnLayoutChangeListener>
    private lateinit var hittableAreasPluginLazy: Lazy<WebHittableAreaPlugin>

    /**
     * Each of these getters goes through Lazy.value, so the wrapped object is built on first read;
     * reading before the lateinit holder is assigned throws UninitializedPropertyAccessException.
     */
    private val jsInterface: IBoxProtoJsInterface
        get() = jsInterfaceLazy.value
    private val lifecycleDelegate: WebLifecyclePlugin.WebLifecycleDelegate
        get() = lifecycleDelegateLazy.value
    private val onLayoutChangeListener: View.OnLayoutChangeListener
        get() = onLayoutChangeListenerLazy.value
    private val hittableAreasPlugin: WebHittableAreaPlugin
        get() = hittableAreasPluginLazy.value
    private val webView: WebViewWrapper
        get() = webViewLazy.value


    private var protoDataWhiteList: Set<Int> ?= null
    private var protoDataWhiteListEnabled: Boolean = false

    fun setLifecycleListener(listener: LifecycleListener?) {
        lifecycleListener = listener
    }

    fun setProtoDataWhiteListEnable(enable: Boolean) {
        protoDataWhiteListEnabled = enable
    }

    fun setProtoDataWhiteList(data: Set<Int>?) {
        protoDataWhiteList = data
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onActivityStop() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onActivityStart() {

    }

    /**
     * With the flag off this never intercepts, so every event goes to the children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (protoDataWhiteListEnabled) {
            if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
                // Coordinates become fractions of the web view size, e.g. x = 270 on a 1080-wide
                // view gives 0.25, so the plugin works in 0..1 space.
                val w = ev.x / webView.width
                val h = ev.y / webView.height
                val inArea = hittableAreasPlugin.isInHittableArea(w.toDouble(), h.toDouble())

                // 按下点不在可点击区域内时拦截事件
                return !inArea
            }

            // Only ACTION_DOWN is decided here; moves, ups and cancels use the default FrameLayout
            // behaviour.
            return super.onInterceptTouchEvent(ev)
        }

        return false
    }

    /**
     * Delegates to the lateinit scope, so launching before scope is assigned throws.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
