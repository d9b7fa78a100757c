/*
 * A BottomSheetBehavior that makes nested scrolling follow the selected page of a ViewPager2
 * inside the sheet. On each layout it finds the first ViewPager2 in the sheet and attaches a page
 * listener. Each page selection runs refreshScrollingChild, which searches the sheet again. When a
 * ContentViewProvider is met during that search, its content view is searched first, falling back
 * to the base lookup.
 */
package com.google.android.material.bottomsheet

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import java.lang.ref.WeakReference
import unnamed.ContentViewProvider
import unnamed.AppLog

class ViewPager2BottomSheetBehavior(context: Context, attrs: AttributeSet?) : BottomSheetBehavior<View>(context, attrs) {
    /**
     * One listener instance is shared across layouts, so it can be unregistered and registered
     * again.
     */
    val pageListener = PageListener()

    /**
     * Cleared on the first layout so that the post to onPostLayout happens only once.
     */
    var firstLayout = true
    /**
     * Depth-first search that returns the first ViewPager2 found in child order, or the root
     * itself if it is one.
     */
    fun findViewPager(root: View?): ViewPager2? {
        if (root is ViewPager2) {
            return root
        } else if (root is ViewGroup) {
            for (i in 0..root.childCount) {
                val child: View? = root.getChildAt(i)
                val vp: ViewPager2? = findViewPager(child)
                if (vp != null) {
                    return vp
                }
            }
            return null
        } else {
            return null
        }
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        val res = super.onLayoutChild(parent, child, layoutDirection)

        val vp: ViewPager2? = findViewPager(child)

        if (vp != null) {
            // onLayoutChild runs on every layout pass. Removing the listener before adding it
            // keeps it registered once, not once per pass.
            vp.unregisterOnPageChangeCallback(pageListener)
        }

        if (vp != null) {
            vp.registerOnPageChangeCallback(pageListener)
        }

        if (firstLayout) {
            firstLayout = false
            // Posting defers the call until after the current layout pass has finished.
            parent.post { onPostLayout() }
        }

        return res
    }

    private fun onPostLayout() {
    }

    fun refreshScrollingChild() {
        // Does nothing until the sheet view has been laid out and viewRef holds it.
        val reference: View = viewRef?.get() ?: return
        nestedScrollingChildRef = WeakReference(findScrollingChild(reference))
    }

    @SuppressLint("VisibleForTests")
    override fun findScrollingChild(view: View?): View? {
        if (view == null) {
            return view
        }
        // For a BottomSheetViewPager2 the content view is the current page, so the search starts
        // there, not at the pager's first child.
        if (view is ContentViewProvider) {
            val findScrollingChild = findScrollingChild(view.getContentView())
            AppLog.log("ViewPager2BottomSheetBehavior", "findScrollingChild: ${findScrollingChild?.id}")
            if (findScrollingChild != null) {
                return findScrollingChild
            }
        }
        // Used when the view is not a provider, or when its content view yields no scrolling
        // child.
        return super.findScrollingChild(view)
    }

    inner class PageListener : ViewPager2.OnPageChangeCallback() {
        /**
         * -1 until the first state change. It is only read for logging.
         */
        var scrollState = -1

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            // Every selected page has the scrolling child looked up again, so nested scrolling follows it.
            AppLog.log("ViewPager2BottomSheetBehavior", "onPageSelected: $scrollState")
            refreshScrollingChild()
        }

        override fun onPageScrollStateChanged(state: Int) {
            scrollState = state
        }
    }
}
