package com.bramenia.android.metis.util.ui.view

import android.view.View

class AspectRatio private constructor(private val ratio: Double, private val widthBased: Boolean) {

    /**
     * with the ratio applied
     *
     * @param measuredSize of the opposite side
     * @return with the ratio applied
     */
    fun scaleSize(measuredSize: Int): Int {
        // Truncates toward zero; ratio 0.75 on 401 gives 300.
        return (measuredSize * ratio).toInt()
    }

    /**
     * @param view to apply the ratio to
     * @return measureSpec with the ratio applied
     */
    fun measureSpecs(view: View): IntArray {
        // Index 0 is the width spec and index 1 the height spec, both EXACTLY.
        val specs = intArrayOf(0, 0)
        if (widthBased) {
            // Reads the current measured size, so this must run after a measure pass; before one
            // the result is 0.
            val measuredWidth = view.measuredWidth
            specs[0] = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY)
            specs[1] = View.MeasureSpec.makeMeasureSpec(scaleSize(measuredWidth), View.MeasureSpec.EXACTLY)
        } else {
            val measuredHeight = view.measuredHeight
            // Height-based: width becomes height times ratio, so the ratio here means width over
            // height.
            specs[0] = View.MeasureSpec.makeMeasureSpec(scaleSize(measuredHeight), View.MeasureSpec.EXACTLY)
            specs[1] = View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)
        }
        return specs
    }

    companion object {

        /**
         * Ratio can be either based on the width or the height.
         *
         * @param ratio       ratio value.
         * @param widthBased  if based on the width, else based on the height
         */
        fun create(ratio: Double, widthBased: Boolean): AspectRatio {
            return AspectRatio(ratio, widthBased)
        }

    }
}
