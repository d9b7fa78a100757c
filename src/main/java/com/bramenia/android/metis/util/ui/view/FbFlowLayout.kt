/*
 * Reads the two spacings from XML when it is constructed and hands them to FlowLayout's
 * horizontalSpacing and verticalSpacing.
 */
package com.bramenia.android.metis.util.ui.view

import android.content.Context
import android.util.AttributeSet
import com.bramenia.android.metislive.teacher.R

/**
 * A FlowLayout whose spacings come from XML: horizontal_spacing and vertical_spacing of the
 * FbFlowLayout styleable.
 */
class FbFlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlowLayout(context, attrs, defStyleAttr) {

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.FbFlowLayout, defStyleAttr, 0)
        try {
            // A missing attribute gives 0 px; dimensions are converted to whole pixels.
            horizontalSpacing = array.getDimensionPixelSize(R.styleable.FbFlowLayout_horizontal_spacing, 0)
            verticalSpacing = array.getDimensionPixelSize(R.styleable.FbFlowLayout_vertical_spacing, 0)
        } finally {
            // Recycled in finally, so the TypedArray is released even if reading throws.
            array.recycle()
        }
    }
}
