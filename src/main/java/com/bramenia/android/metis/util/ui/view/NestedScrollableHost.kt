/*
 * Wraps one scrollable child inside a ViewPager2 and decides, per gesture, whether the pager or
 * the child gets the moves. It only observes touch events, steering the outcome through the
 * parent's requestDisallowInterceptTouchEvent. It checks the first child against the nearest
 * ViewPager2 ancestor's orientation.
 */
package com.bramenia.android.metis.util.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue

open class NestedScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private var touchSlop = 0
    private var initialX = 0f
    private var initialY = 0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    fun canScrollOrientation(orientation: Int, delta: Float): Boolean {
        // Finger motion and scroll direction are opposite, e.g. delta 25 (finger right or down)
        // gives direction -1.
        val direction = -Math.signum(delta).toInt()
        return when (orientation) {
            0 -> getChild()?.canScrollHorizontally(direction) ?: false
            1 -> getChild()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun getChild(): View? {
        return if (childCount > 0) getChildAt(0) else null
    }

    fun handleTouchEvent(ev: MotionEvent) {
        (parentViewPager ?: return).let { viewPager ->
            val parentOrientation = viewPager.orientation
            // If the child cannot scroll either way along the pager's axis, the pager keeps its
            // default handling.
            if (!canScrollOrientation(parentOrientation, -1f)
                && !canScrollOrientation(parentOrientation, 1f)
            ) {
                return
            }
            if (ev.action == MotionEvent.ACTION_DOWN) {
                initialX = ev.x
                initialY = ev.y
                // On down the parent is blocked from intercepting until a move shows which way the
                // gesture goes.
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (ev.action == MotionEvent.ACTION_MOVE) {
                val dx = ev.x - initialX
                val dy = ev.y - initialY
                val isVpHorizontal = parentOrientation == 0
                // Motion along the pager's axis is halved. For example, a horizontal pager with dx
                // 30 and dy 20 compares 15 against 20, so the gesture counts as vertical.
                val scaledDx = dx.absoluteValue * (if (isVpHorizontal) .5f else 1f)
                val scaledDy = dy.absoluteValue * (if (isVpHorizontal) {
                    1f
                } else {
                    .5f
                })
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // True when the dominant direction runs across the pager's axis; the parent
                    // may then intercept again.
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Along the pager's axis the child keeps the gesture while it can still
                        // scroll that way; otherwise the pager takes over.
                        if (canScrollOrientation(
                                parentOrientation,
                                if (isVpHorizontal) dx else dy
                            )
                        ) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks up the ancestors on every access; null when no ViewPager2 is found.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }
}
