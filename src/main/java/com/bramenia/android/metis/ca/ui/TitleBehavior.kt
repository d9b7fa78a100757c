/*
 * A CoordinatorLayout behavior that fades a title view in as the sibling scrolling view scrolls
 * down. It reacts only to vertical nested scrolls, and it sets the title's opacity from the scroll
 * offset compared with the title's own height.
 */
package com.bramenia.android.metis.ca.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ScrollingView
import androidx.core.view.ViewCompat

/**
 * CoordinatorLayout 配套控制Title透明度
 */
class TitleBehavior(context: Context?, attrs: AttributeSet?) : CoordinatorLayout.Behavior<View>(context, attrs) {
    
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is ScrollingView
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        // This accepts any nested scroll that includes the vertical axis; horizontal-only scrolls
        // are ignored.
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        // Alpha follows the target's scrollY against the title height. With a height of 100, a
        // scrollY of 40 gives 0.4, and 150 gives 1. A zero height takes the y >= h branch, so
        // there is no division by zero.
        val y = target.scrollY
        val h = child.height
        // 计算透明度
        child.alpha = if (y >= h) 1f else y / h.toFloat()
    }
}
