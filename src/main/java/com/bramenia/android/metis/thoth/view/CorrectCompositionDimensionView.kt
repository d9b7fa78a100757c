/*
 * Shows one dimension score as styled text: the score in a large size, optionally in the danger
 * colour, followed by a slash and the total in the text view's own style.
 */
package com.bramenia.android.metis.thoth.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCorrectCompositionDimensionsBinding
import unnamed.ResourceIdConstants
import unnamed.ContextColorUtils
import unnamed.DimenUtils
import unnamed.formatFloat

class CorrectCompositionDimensionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = MetisThothViewCorrectCompositionDimensionsBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        // Children may draw outside this view's bounds and padding. The top padding is 24 dp
        // converted to pixels, and the other sides are kept.
        clipChildren = false
        clipToPadding = false

        val topGap = DimenUtils.dpToPx(24, context)
        setPadding(paddingLeft, topGap, paddingRight, paddingBottom)
    }

    fun setDimension(
        score: Float,
        totalScore: Int,
        shouldHighlight: Boolean
    ) {
        binding.tvDimensionScore.text = SpannableStringBuilder().apply {
            append(score.formatFloat())
            // The spans are set before "/" and the total are appended, so they are placed over the
            // score characters only; 22 is in dp because dip is true.
            setSpan(AbsoluteSizeSpan(22, true), 0, length, 0)

            val scoreColor = if (shouldHighlight) {
                ContextColorUtils.getColor(context, ResourceIdConstants.common_danger1_color)
            } else {
                // In Kotlin this literal exceeds the Int range, so it is a Long and needs toInt to
                // become an opaque ARGB colour.
                0xFF333333.toInt()
            }
            setSpan(ForegroundColorSpan(scoreColor), 0, length, 0)

            append("/")
            append(totalScore.toString())
        }
    }
}
