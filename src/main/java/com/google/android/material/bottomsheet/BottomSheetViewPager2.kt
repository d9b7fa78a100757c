/*
 * Hosts a ViewPager2 that fills this nested-scrolling frame, passing its adapter, current item and
 * page callbacks straight through to it. As a ContentViewProvider it reports the view of the
 * currently shown page. ViewPager2BottomSheetBehavior uses that content view to choose the child a
 * bottom sheet scrolls with.
 */
package com.google.android.material.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bramenia.android.metis.util.ui.view.NestedScrollableHost
import kotlin.jvm.JvmOverloads
import unnamed.ContentViewProvider
import unnamed.AppLog

class BottomSheetViewPager2 @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0):
    NestedScrollableHost(context, attributeSet, defStyle), ContentViewProvider {
    /**
     * Built with the same attribute set as the host, so XML attributes given to this view also
     * reach the inner pager.
     */
    val viewPager = ViewPager2(context, attributeSet)
    init {
        // MATCH_PARENT on both axes makes the pager take the whole host frame.
        addView(viewPager, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    /**
     * Returns null when no descendant's tag equals the position. A page can only be found if it
     * carries its adapter position, boxed as an Int, as its tag.
     */
    fun findViewByPosition(position: Int): View? {
        val findView = viewPager.findViewWithTag<View>(position)
        AppLog.log("ViewPager2BottomSheetBehavior", "findView: position: $position, view: $findView, viewId: ${findView?.id}")
        return findView
    }

    fun addOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        viewPager.registerOnPageChangeCallback(callback)
    }

    /**
     * The behavior's findScrollingChild calls this, so the scrolling child follows whichever page
     * is current.
     */
    override fun getContentView(): View? {
        return findViewByPosition(viewPager.currentItem)
    }

    var adapter: RecyclerView.Adapter<*>?
        get() {
            return viewPager.adapter
        }
        set(value) {
            viewPager.adapter = value
        }

    val currentItem: Int
        get() {
            return viewPager.currentItem
        }

    fun setCurrentItem(currentItem: Int, smoothScroll: Boolean) {
        viewPager.setCurrentItem(currentItem, smoothScroll)
    }

}
