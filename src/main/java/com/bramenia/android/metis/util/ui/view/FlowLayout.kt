/*
 * Wraps child views into rows: each child goes to the right of the previous one, and a child that
 * would pass the available width starts a new row below. onMeasure and onLayout walk the children
 * in the same order, skip GONE ones, count margins in each child's size and break rows by the same
 * rule, so the size measured is the size laid out. Changing either spacing requests a new layout.
 */
package com.bramenia.android.metis.util.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

/**
 * Lays its children out left to right and starts a new row when the next child no longer fits the
 * width; rows are [verticalSpacing] apart and children in a row [horizontalSpacing] apart.
 */
open class FlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Gap between neighbours in a row; setting it re-runs measure and layout, since row breaks and
     * the measured size depend on it.
     */
    var horizontalSpacing: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * Gap between rows; it changes the measured height and each row's top, so setting it also
     * requests a layout.
     */
    var verticalSpacing: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // With no width limit every child lands on one row; otherwise rows fill the width inside
        // the padding.
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var lineWidth = 0
        var lineHeight = 0
        var usedWidth = 0
        var usedHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // Each child is measured against the whole parent spec, not the space left in its row,
            // so a child can be as wide as the layout.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // The lineWidth > 0 test keeps the first child of a row on that row even if it alone
            // is wider than maxWidth, so no empty row is made. Example: maxWidth 100, spacing 8,
            // children 50 and 50 gives 50 + 8 + 50 = 108 > 100, so the second child starts row
            // two.
            if (lineWidth > 0 && lineWidth + horizontalSpacing + w > maxWidth) {
                usedWidth = max(usedWidth, lineWidth)
                usedHeight += lineHeight + verticalSpacing
                lineWidth = 0
                lineHeight = 0
            }
            // Spacing goes only between children, never before the first child of a row.
            lineWidth += (if (lineWidth > 0) horizontalSpacing else 0) + w
            lineHeight = max(lineHeight, h)
        }
        // The last row never triggered a break, so it is added here, with no row gap below it.
        usedWidth = max(usedWidth, lineWidth)
        usedHeight += lineHeight
        setMeasuredDimension(
            resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(usedHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // x already includes the spacing after the previous child, so this is the same test as
            // in onMeasure: lineWidth + spacing + w exceeding the inner width.
            if (x > paddingLeft && x + w > maxRight) {
                x = paddingLeft
                y += lineHeight + verticalSpacing
                lineHeight = 0
            }
            val left = x + lp.leftMargin
            val top = y + lp.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += w + horizontalSpacing
            lineHeight = max(lineHeight, h)
        }
    }

    /**
     * Both passes cast to MarginLayoutParams; returning false for other params makes ViewGroup
     * convert them through generateLayoutParams(p) when a child is added.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)
}
