/*
 * Shows a countdown as separate two-digit minute and second text views, from an inflated binding.
 * setTimeInMs splits a millisecond duration through formatDuration. setCountDownUIState sets the
 * selected state of both fields.
 */
package com.vallenix.zebra.live.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.vallenix.zebra.live.databinding.ConanliveViewCountDownBinding
import kotlin.jvm.JvmOverloads
import unnamed.Pairs

class CountDownView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null
): FrameLayout(context, attributeSet) {
    lateinit var binding: ConanliveViewCountDownBinding
    init {
        // Inflated without a parent, then added with default layout params.
        binding = ConanliveViewCountDownBinding.inflate(LayoutInflater.from(context))
        addView(binding.getRoot())
    }

    // first is minutes, second is seconds
    fun formatDuration(duration: Long): Pair<String, String> {
        // Minutes are not wrapped at 60. For example, 3,725,000 ms gives 62 minutes and 5 seconds,
        // so "62" and "05".
        val ms = duration / (60 * 1000)
        // Remainder of whole seconds. 125,000 ms gives 125 % 60 = 5.
        val second = (duration / 1000) % 60
        val msStr = String.format("%02d", ms)
        val secondStr = String.format("%02d", second)
        return Pairs.pairOf(msStr, secondStr)
    }

    /**
     * Sets the selected flag on both fields together so they stay in step.
     */
    fun setCountDownUIState(selected: Boolean) {
        binding.minute.setSelected(selected)
        binding.second.setSelected(selected)
    }

    fun setTimeInMs(durationInMill: Long) {
        val formatDuration = formatDuration(durationInMill)
        val ms = formatDuration.first
        val second = formatDuration.second
        binding.minute.text = ms
        binding.second.text = second
    }
}
