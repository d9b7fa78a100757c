package com.vallenix.zebra.live.ui.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Pages still move horizontally inside ViewPager. The transformer and the swapped touch axes
 * together make them appear and drag vertically.
 */
class VerticalViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    init {
        // Passing true draws pages in reverse order, so the incoming page is drawn above the
        // outgoing one.
        setPageTransformer(true, VerticalPageTransformer())
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    class VerticalPageTransformer : ViewPager.PageTransformer {
        override fun transformPage(view: View, position: Float) {
            val width = view.width
            val height = view.height
            if (position < -1) {
                view.alpha = 1f
            } else if (position <= 1) {
                view.alpha = 1f
                // cancel the default horizontal slide and move the page along the y axis instead
                view.translationX = width * -position
                // Combined with the translationX above, a page at position 0.5 sits half a page
                // height down and stays at x = 0.
                view.translationY = position * height
            } else {
                // this page is way off-screen to the right
                view.alpha = 1f
            }
        }
    }

    /**
     * Swaps the X and Y coordinates of your touch event.
     */
    fun swapAxes(ev: MotionEvent): MotionEvent {
        val width = width
        val height = height
        val x = ev.x
        val y = ev.y
        // Each axis is rescaled to the other's length. With width 1000 and height 2000, a touch at
        // x = 250 becomes y = 500.
        val newY = x / width * height
        val newX = y / height * width
        // This changes the passed event itself, so the caller's event ends up with swapped
        // coordinates.
        ev.setLocation(newX, newY)
        return ev
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val intercept = super.onInterceptTouchEvent(swapAxes(ev))
        // return touch coordinates to original reference frame for any child views
        swapAxes(ev)
        return intercept
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // A null event is reported as unhandled and never reaches the pager.
        if (ev == null) {
            return false
        }
        val handled = super.onTouchEvent(swapAxes(ev))
        // return touch coordinates to original reference frame for any child views
        swapAxes(ev)
        return handled
    }

    /**
     * Reporting no horizontal scroll lets horizontally scrolling parents and children take
     * sideways drags.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        //表示横向滑动不可用，使竖向滑动优先
        return false
    }

    override fun canScrollVertically(direction: Int): Boolean {
        // The pager's horizontal paging ability is reported as vertical, to match the swapped
        // axes.
        return super.canScrollHorizontally(direction)
    }
}
