/*
 * Forwards each touch and scroll hook that the X5 core raises on its proxy extension to the
 * matching method of one WebViewCallbackClient. It adds no logic of its own and passes the view
 * argument along unchanged.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension

/** X5 client extension that routes the X5 core's touch and scroll callbacks to the callback client. */
class WebViewClientExtension(private val callbackClient: WebViewCallbackClient) : ProxyWebViewClientExtension() {

    /**
     * The result ends in the web view's super_onTouchEvent, unless the parent took the whole move.
     */
    override fun onTouchEvent(event: MotionEvent, view: View): Boolean = callbackClient.onTouchEvent(event, view)

    override fun onInterceptTouchEvent(event: MotionEvent, view: View): Boolean =
        callbackClient.onInterceptTouchEvent(event, view)

    override fun dispatchTouchEvent(event: MotionEvent, view: View): Boolean =
        callbackClient.dispatchTouchEvent(event, view)

    /**
     * The X5 core receives the clamped flag, after the client has offered the unconsumed delta to
     * the parent.
     */
    override fun overScrollBy(
        deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int,
        scrollRangeX: Int, scrollRangeY: Int, maxOverScrollX: Int, maxOverScrollY: Int,
        isTouchEvent: Boolean, view: View
    ): Boolean = callbackClient.overScrollBy(
        deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent, view
    )

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int, view: View) {
        callbackClient.onScrollChanged(l, t, oldl, oldt, view)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean, view: View) {
        callbackClient.onOverScrolled(scrollX, scrollY, clampedX, clampedY, view)
    }

    override fun computeScroll(view: View) {
        callbackClient.computeScroll(view)
    }
}
