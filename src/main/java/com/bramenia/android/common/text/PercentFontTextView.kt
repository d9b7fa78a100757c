/*
 * Sizes its text as a fraction of its own measured width or height, read from two styled
 * attributes. After the normal measure pass it multiplies the chosen fraction by that dimension,
 * applies the result in pixels and keeps it in percentSize for subclasses to compare.
 */
package com.bramenia.android.common.text

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import unnamed.StyleableIds

open class PercentFontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val widthPercent: Float
    private var heightPercent: Float
    internal var percentSize: Float = 0f

    init {
        val ta = context.obtainStyledAttributes(attrs, StyleableIds.CommonPercentTextView)
        widthPercent = ta.getFloat(StyleableIds.CommonPercentTextView_tutor_font_size_width_percent, 0f)
        heightPercent = ta.getFloat(StyleableIds.CommonPercentTextView_tutor_font_size_height_percent, 0f)
        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // A nonzero width fraction wins, else height is used: heightPercent 0.5 on a 40 px tall
        // view gives 20 px text.
        val multiWidth = widthPercent != 0f
        val percent: Float
        val originSize: Int
        when {
            multiWidth -> {
                percent = widthPercent
                originSize = measuredWidth
            }
            else -> {
                percent = heightPercent
                originSize = measuredHeight
            }
        }

        percentSize = percent * originSize
        setTextSize(TypedValue.COMPLEX_UNIT_PX, percentSize)
    }
}
