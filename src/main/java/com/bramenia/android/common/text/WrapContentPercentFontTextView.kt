/*
 * Extends the percent-sized text view so that when a measure pass changes the font size, the line
 * height follows and the view is measured again.
 */
package com.bramenia.android.common.text

import android.content.Context
import android.util.AttributeSet
import unnamed.StyleableIds

/**
 * 基于 [PercentFontTextView] 根据 字体高度 计算高度的情况
 */
class WrapContentPercentFontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PercentFontTextView(context, attrs, defStyleAttr) {

    private val lineHeightRatio: Float

    init {
        val ta = context.obtainStyledAttributes(attrs, StyleableIds.CommonPercentTextView)
        lineHeightRatio = ta.getFloat(StyleableIds.CommonPercentTextView_tutor_font_size_line_height_ratio, 0f)
        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Taken before the parent pass recomputes percentSize.
        val oldFontSize = percentSize

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 字号变化后按比例更新行高, 并重新测量
        if (oldFontSize != percentSize) {
            // Ratio 1.5 with 20 px text sets a 30 px line height; a zero ratio leaves it alone.
            if (lineHeightRatio > 0) setLineHeight((percentSize * lineHeightRatio).toInt())
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
