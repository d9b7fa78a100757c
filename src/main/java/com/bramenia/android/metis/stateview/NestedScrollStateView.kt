/*
 * A StateView that acts as a vertical nested-scrolling child. On each move it offers the finger's
 * delta to the parent before and after its own clamped scroll calculation. It passes the event on
 * to StateView only when the parent neither consumed the delta nor moved the view. All
 * NestedScrollingChild methods forward to one NestedScrollingChildHelper, and gesture state is
 * reset on each ACTION_DOWN.
 */
package com.bramenia.android.metis.stateview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

/**
 *
 *支持内嵌滑动的操作
 *
 */
class NestedScrollStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : StateView(context, attrs), NestedScrollingChild {

    private val nestedHelper = NestedScrollingChildHelper(this)

    /**
     * Passed as the consumed array to dispatchNestedPreScroll, so index 1 is the dy the parent
     * took before this view.
     */
    private val scrollOffset = IntArray(2)
    /**
     * Passed as offsetInWindow to both dispatches, so index 1 is how far the parent moved this
     * view in the window.
     */
    private val scrollConsumed = IntArray(2)
    /**
     * True after a synthetic ACTION_CANCEL has gone to StateView, until the parent stops
     * scrolling.
     */
    private var touchCancelSent = false
    /**
     * Running sum of window shifts in this gesture; it is added to each copied event so that its
     * coordinates stay stable.
     */
    private var nestedOffsetY = 0
    private var lastMotionY = 0

    init {
        isNestedScrollingEnabled = true
    }

    private fun resetTouchState() {
        touchCancelSent = false
        nestedOffsetY = 0
        scrollOffset[0] = 0
        scrollOffset[1] = 0
        scrollConsumed[0] = 0
        scrollConsumed[1] = 0
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        // Working copy whose location is shifted by nestedOffsetY; the original event keeps its
        // raw coordinates.
        val vtev = MotionEvent.obtain(event)

        val actionMasked = event.actionMasked
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            resetTouchState()
        }

        val motionY = event.y.toInt()
        var eventConsumed = false
        vtev.offsetLocation(0f, nestedOffsetY.toFloat())

        when (actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastMotionY = motionY
                // Start a new nested scroll
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                eventConsumed = super.onTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moves up; for example, a last Y of 500 and a current Y
                // of 470 give a deltaY of 30.
                var deltaY = lastMotionY - motionY
                if (dispatchNestedPreScroll(0, deltaY, scrollOffset, scrollConsumed)) {
                    // Subtract what the parent consumed
                    deltaY -= scrollOffset[1]
                    // Offset the MotionEvent to pretend it wasn't touched for reporting
                    vtev.offsetLocation(0f, scrollConsumed[1].toFloat())
                    nestedOffsetY += scrollConsumed[1]
                }
                val oldY = scrollY
                // Subtracts the window shift so that the next delta is measured in the view's
                // moved frame.
                lastMotionY = motionY - scrollConsumed[1]
                // Only the top is clamped: an oldY of 10 with a deltaY of -25 gives a newScrollY
                // of 0, a dyConsumed of -10 and a dyUnconsumed of -15, which is offered to the
                // parent.
                val newScrollY = Math.max(0, oldY + deltaY)
                val dyConsumed = newScrollY - oldY
                val dyUnconsumed = deltaY - dyConsumed
                // Nested Scroll after
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, scrollConsumed)) {
                    lastMotionY -= scrollConsumed[1] // Updated the nested offset
                    vtev.offsetLocation(0f, scrollConsumed[1].toFloat()) // Offset the MotionEvent to pretend it wasn't touched for reporting
                    nestedOffsetY += scrollConsumed[1] // Updated the nested offset
                }
                // Check if any scrolling occurred
                if (scrollOffset[1] == 0 && scrollConsumed[1] == 0) {
                    // Reached when the parent neither consumed the delta nor moved this view. An
                    // earlier fake cancel means StateView lost the gesture, so the event is resent
                    // as ACTION_DOWN to restart it.
                    if (touchCancelSent) {
                        // Nested scrolling has occurred in the past,
                        touchCancelSent = false
                        vtev.action = MotionEvent.ACTION_DOWN
                        super.onTouchEvent(vtev)
                    } else {
                        eventConsumed = super.onTouchEvent(vtev)
                    }
                    vtev.recycle()
                } else {
                    // Fake a cancel if we didn't already send one
                    if (!touchCancelSent) {
                        // While the parent scrolls, StateView gets one ACTION_CANCEL so that it
                        // drops its own press handling.
                        touchCancelSent = true
                        super.onTouchEvent(
                            MotionEvent.obtain(
                                0, 0, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0
                            )
                        )
                    }
                }
            }
            // ACTION_POINTER_DOWN also ends the nested scroll, so a second finger stops it.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_DOWN -> {
                // End the nested scroll operation
                stopNestedScroll()
                eventConsumed = super.onTouchEvent(event)
            }
        }
        // The result comes only from StateView's handling; a move that the parent takes returns
        // false.
        return eventConsumed
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return nestedHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return nestedHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean {
        return nestedHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return nestedHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow
        )
    }

    override fun hasNestedScrollingParent(): Boolean {
        return nestedHelper.hasNestedScrollingParent()
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return nestedHelper.isNestedScrollingEnabled()
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedHelper.setNestedScrollingEnabled(enabled)
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return nestedHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        nestedHelper.stopNestedScroll()
    }


}
