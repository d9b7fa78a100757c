/*
 * Draws one dashed line across the view: horizontal for orientation 0, vertical otherwise. Color,
 * dash length and gap are read from XML attributes in the constructor and then copied into the
 * Paint by applyPaint. Fields changed later only show after applyPaint runs again. Each onDraw
 * rebuilds the path from the current size.
 */
package com.bramenia.android.metis.util.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import unnamed.DisplayUtils
import unnamed.StyleableAttrs

class DashLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var orientation: Int = 0// 0:水平 1:垂直
    private var color: Int = 0
    private var lineSpace: Int = 0// 划线间隔
    private var blankSpace: Int = 0// 空格间隔

    private val paint = Paint()
    private val path = Path()

    /**
     * Attributes must be read before applyPaint, because the paint copies the field values.
     * Without attrs the fields keep their zero defaults.
     */
    init {
        readAttributes(attrs)
        applyPaint()
    }

    fun applyPaint() {
        paint.color = color
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        // Intervals alternate dash and gap; with the 2dp defaults on a 3x screen that is 6px
        // drawn, 6px blank.
        paint.pathEffect = DashPathEffect(floatArrayOf(lineSpace.toFloat(), blankSpace.toFloat()), 0f)
    }

    fun readAttributes(attrs: AttributeSet?) {
        attrs ?: return
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.DashLineView)
        orientation = typedArray.getInteger(StyleableAttrs.DashLineView_lineOrientation, 0)
        // The default of -0x1 is opaque white as an ARGB int.
        color = typedArray.getInteger(StyleableAttrs.DashLineView_dashLineColor, -0x1)
        lineSpace = typedArray.getDimensionPixelOffset(StyleableAttrs.DashLineView_lineSpace, DisplayUtils.dpToPx(context, 2))
        blankSpace = typedArray.getDimensionPixelOffset(StyleableAttrs.DashLineView_blankSpace, DisplayUtils.dpToPx(context, 2))

        color = typedArray.getInteger(StyleableAttrs.DashLineView_dashLineColor, -0x1)
        lineSpace = typedArray.getDimensionPixelOffset(StyleableAttrs.DashLineView_lineSpace, DisplayUtils.dpToPx(context, 2))
        blankSpace = typedArray.getDimensionPixelOffset(StyleableAttrs.DashLineView_blankSpace, DisplayUtils.dpToPx(context, 2))
        typedArray.recycle()
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()
        path.moveTo(0f, 0f)
        if (orientation == 0) {// 0:水平 1:垂直
            // Stroke width follows the view's height, or its width when vertical, and is
            // recomputed on every draw.
            paint.strokeWidth = height.toFloat()
            path.lineTo(width.toFloat(), 0f)
        } else {
            paint.strokeWidth = width.toFloat()
            path.lineTo(0f, height.toFloat())
        }
        canvas.drawPath(path, paint)
    }
}
