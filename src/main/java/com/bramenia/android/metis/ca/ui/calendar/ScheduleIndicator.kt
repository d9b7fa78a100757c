/*
 * Draws a filled round dot that marks a day cell. It asks for a defaultSize square plus padding
 * and paints a circle centered in the padded area. The dot is white while the view is selected and
 * the settable indicator color otherwise.
 */
package com.bramenia.android.metis.ca.ui.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.bramenia.android.metis.ca.R
import unnamed.DimenUtils

/**
 * The dot under a day number that marks a day with lessons: drawn in the indicator color, white
 * while the cell is selected (the day then sits on a primary-colored circle).
 */
class ScheduleIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    @ColorInt
    private var indicatorColor: Int = ContextCompat.getColor(context, R.color.metis_primary)

    private val defaultSize = DimenUtils.dpToPx(4, context)

    fun setIndicatorColor(@ColorInt color: Int) {
        indicatorColor = color
        // invalidate() makes the next onDraw pick up the new color; without it the old dot stays
        // until something else redraws the view.
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // resolveSize uses defaultSize plus padding when the parent leaves the size open, caps it
        // by an AT_MOST limit, and replaces it with an EXACTLY size.
        setMeasuredDimension(
            resolveSize(defaultSize + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(defaultSize + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        // A view laid out smaller than its padding draws nothing rather than a circle with a zero
        // or negative radius.
        if (w <= 0 || h <= 0) return
        paint.color = if (isSelected) Color.WHITE else indicatorColor
        // The radius is half the shorter padded side, so a non-square view still gets a round dot.
        // For example, 10x6 content gives radius 3 centered at (5, 3) plus the left and top
        // padding.
        canvas.drawCircle(paddingLeft + w / 2f, paddingTop + h / 2f, minOf(w, h) / 2f, paint)
    }
}
