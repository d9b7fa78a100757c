/*
 * Builds a horizontal row of 17 bars that form a volume meter. setVolumeInTen marks bars as
 * selected outward from the middle bar, and each bar's background is a selector drawable.
 */
package com.bramenia.android.metis.thoth.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.bramenia.android.metis.thoth.R
import kotlin.math.abs
import unnamed.DimenUtils

class VoiceVolumeScope @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        gravity=Gravity.CENTER_VERTICAL
        removeAllViews()
        // bars get shorter towards both ends
        for (i in -8..8) {
            addView(View(context).apply {
                setBackgroundResource(R.drawable.metis_thoth_selector_voice_volume_bg)
            }, LayoutParams(DimenUtils.dpToPx(8, context), DimenUtils.dpToPx(26 - abs(i) * 2, context)).apply {
                leftMargin = DimenUtils.dpToPx(3, context)
                rightMargin = DimenUtils.dpToPx(3, context)
            })
        }
    }

    fun setVolumeInTen(volume: Int) {
        var count = this.childCount
        for (i in 0 until count) {
            // Selects bars whose distance from the middle index (count/2 = 8) is less than volume.
            // For example, volume 3 selects indices 6 to 10 (five bars), 0 selects none, and 9 or
            // more selects all 17.
            getChildAt(i).isSelected = abs(i - count / 2) < volume
        }
    }


}
