/*
 * Base for picker rows that lay wheel columns side by side and paint a rounded highlight band
 * behind the middle cell. Subclasses supply the columns, the band height and the result. This
 * class draws the band and passes nested-scrolling changes on to each column.
 */
package com.bramenia.android.metis.dialog.ui.picker.pickview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout
import com.bramenia.android.metis.dialog.ui.picker.base.SimplePickerView
import unnamed.ContextColorUtils
import unnamed.DimenUtils
import unnamed.ResourceIdConstants

/**
 * 日期`&`时间选择
 */
internal abstract class BasePickView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    abstract val pickViews : List<SimplePickerView>
    abstract val result: T
    abstract val cellHeight: Int
    /**
     * This is read on every dispatchDraw and nothing calls invalidate, so a new color appears only
     * at the next redraw.
     */
    var selectColor: Int = ContextColorUtils.getColor(context, ResourceIdConstants.theme_primary1_color)

    override fun dispatchDraw(canvas: Canvas) {
        // The band is centred vertically: with measuredHeight 300 and cellHeight 40 it spans 130
        // to 170, and integer halving draws an odd height such as 41 as 40 pixels.
        val rect = Rect(
            paddingStart,
            measuredHeight / 2 - (cellHeight / 2),
            measuredWidth - paddingEnd,
            measuredHeight / 2 + (cellHeight / 2)
        )
        val paint = Paint().apply {
            color = selectColor
        }
        val rectF = RectF(rect)
        val roundRadiusX = DimenUtils.dpToPxF(8, context)
        val roundRadiusY = DimenUtils.dpToPxF(8, context)
        canvas.drawRoundRect(rectF, roundRadiusX, roundRadiusY, paint)
        // Children draw after the band, so it sits behind the wheel text.
        super.dispatchDraw(canvas)
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        super.setNestedScrollingEnabled(enabled)
        pickViews.forEach {
            it.isNestedScrollingEnabled = enabled
        }
    }
}
