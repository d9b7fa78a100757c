/*
 * Lets a vertical NestedScrollView share gestures with a parent that swipes sideways. On down it
 * stops the parent from intercepting. On the fifth move it compares the horizontal and vertical
 * distance from the down point to decide whether the parent may intercept. The choice is made once
 * per gesture, and every event still goes on to super.
 */
package com.bramenia.android.metis.thoth.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

/**
 *
 * 兼容本地滚动和左右滑动的NestedScrollView
 * 左右滑动时，不拦截事件，垂直滑动时拦截事件；判定以MOVE事件为依据
 *
 */
class CompatScrollNestScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    NestedScrollView(context, attrs, defStyleAttr) {

    // MOVE事件计数
    private var moveCount: Int = 0

    private var downX: Int = 0

    private var downY: Int = 0

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                moveCount = 0
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                moveCount++
                if (moveCount == 5) { // 第5次MOVE时判定滑动方向
                    val moveX = ev.x.toInt()
                    val moveY = ev.y.toInt()
                    // 左右滑动，不拦截事件
                    if (abs(moveX - downX) > abs(moveY - downY)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Resets the count so the next gesture is judged afresh.
                moveCount = 0
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
