/*
 * Connects an X5 web view's touch stream to the nested-scrolling protocol of a
 * NestedScrollingChild. A down starts a vertical nested scroll, each move first offers its
 * vertical delta to the parent, and up or cancel stops it. Of the callbacks, only onTouchEvent and
 * overScrollBy add behaviour; the rest pass straight to the web view's own super implementations.
 * lastY and the two reusable arrays carry state from one touch event to the next, so one instance
 * serves one web view.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import androidx.core.view.NestedScrollingChild
import androidx.core.view.ViewCompat
import com.tencent.smtt.sdk.WebView

/**
 * X5 callback client that lets an X5 web view take part in nested scrolling: a vertical drag is
 * offered to the nested-scrolling parent first, and what the page can't scroll (it is at its top
 * or bottom) is handed to the parent; everything else goes to the web view's own handling.
 */
class WebViewCallbackClient(
    private val webView: WebView,
    private val child: NestedScrollingChild
) : com.tencent.smtt.sdk.WebViewCallbackClient {

    /**
     * Raw screen Y of the previous event. Raw coordinates do not shift when the parent moves the
     * web view during the drag.
     */
    private var lastY = 0
    private val consumed = IntArray(2)
    private val offsetInWindow = IntArray(2)

    override fun onTouchEvent(event: MotionEvent, view: View): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.rawY.toInt()
                child.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
            }
            MotionEvent.ACTION_MOVE -> {
                val y = event.rawY.toInt()
                // Positive when the finger moves up: lastY 500 and y 480 give dy 20, a scroll
                // towards the page's bottom.
                val dy = lastY - y
                lastY = y
                // The event is swallowed only when the parent consumed exactly dy. After a partial
                // take, the web view still receives the unchanged event.
                if (child.dispatchNestedPreScroll(0, dy, consumed, offsetInWindow) && consumed[1] == dy) {
                    // The parent took the whole move.
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> child.stopNestedScroll()
        }
        return webView.super_onTouchEvent(event)
    }

    override fun overScrollBy(
        deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int,
        scrollRangeX: Int, scrollRangeY: Int, maxOverScrollX: Int, maxOverScrollY: Int,
        isTouchEvent: Boolean, view: View
    ): Boolean {
        val clamped = webView.super_overScrollBy(
            deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
            maxOverScrollX, maxOverScrollY, isTouchEvent
        )
        // When a touch drag hit the scroll range, the whole deltaY is reported as unconsumed so
        // the parent can scroll. Overscrolls not caused by touch are not passed on.
        if (clamped && isTouchEvent) {
            child.dispatchNestedScroll(0, 0, 0, deltaY, null)
        }
        return clamped
    }

    override fun dispatchTouchEvent(event: MotionEvent, view: View): Boolean =
        webView.super_dispatchTouchEvent(event)

    override fun computeScroll(view: View) {
        webView.super_computeScroll()
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean, view: View) {
        webView.super_onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    override fun onInterceptTouchEvent(event: MotionEvent, view: View): Boolean =
        webView.super_onInterceptTouchEvent(event)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int, view: View) {
        webView.super_onScrollChanged(l, t, oldl, oldt)
    }

    override fun invalidate() {}
}
