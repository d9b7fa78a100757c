/*
 * The gesture handler first sets the content (setImageResource and setProgress, or setVideoTime).
 * It then calls showCommonProgress or showVideoProgress, which picks one of the two view groups,
 * makes the layout visible and restarts the hide timer. The setters alone never show the
 * indicator. Any pending hide is removed on detach, so a detached view holds no queued runnable.
 */
package com.vallenix.zebra.live.replay.gesture

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.vallenix.zebra.live.base.databinding.ConanliveShowGestureChangeBinding
import java.util.Locale

/**
 * The indicator shown while a replay gesture is in progress: an icon with a 0..100 bar (volume,
 * brightness) or the seek position over the total time. It hides itself a moment after the last
 * update.
 */
class ShowGestureChangeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * How long after the last show call the indicator hides.
         */
        private const val HIDE_DELAY_MILLIS = 1000L
    }

    private val binding = ConanliveShowGestureChangeBinding.inflate(LayoutInflater.from(context), this, true)

    private val hideRunnable = Runnable { visibility = View.GONE }

    init {
        // The bar's range matches the 0..100 range that setProgress clamps to.
        binding.liveGestureProgress.max = 100
        visibility = View.GONE
    }

    fun setImageResource(@DrawableRes resId: Int) {
        binding.liveGestureImage.setImageResource(resId)
    }

    /** [progress] in percent; values outside 0..100 are drawn at the nearest bound. */
    fun setProgress(progress: Int) {
        binding.liveGestureProgress.progress = progress.coerceIn(0, 100)
    }

    /** Times in milliseconds. */
    fun setVideoTime(timeCount: Long, totalTime: Long) {
        binding.liveCountTime.text = formatTime(timeCount)
        binding.liveTotalTime.text = formatTime(totalTime)
    }

    fun showCommonProgress() {
        show(common = true)
    }

    fun showVideoProgress() {
        show(common = false)
    }

    private fun show(common: Boolean) {
        val commonVisibility = if (common) View.VISIBLE else View.GONE
        val videoVisibility = if (common) View.GONE else View.VISIBLE
        binding.liveCommonGestureProgressContainer.visibility = commonVisibility
        binding.liveGestureImage.visibility = commonVisibility
        binding.liveGestureProgress.visibility = commonVisibility
        binding.liveVideoGestureProgressContainer.visibility = videoVisibility
        binding.liveCountTime.visibility = videoVisibility
        binding.liveTimeSplit.visibility = videoVisibility
        binding.liveTotalTime.visibility = videoVisibility
        visibility = View.VISIBLE
        // Removing the runnable before posting it again means rapid updates keep pushing the hide
        // to one second after the latest call, instead of stacking runnables.
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, HIDE_DELAY_MILLIS)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(hideRunnable)
        super.onDetachedFromWindow()
    }

    /** mm:ss, or h:mm:ss from one hour on. */
    private fun formatTime(millis: Long): String {
        // Negative times count as zero. For example, 3,725,000 ms gives 3725 s, so h=1, m=2, s=5
        // and the text 1:02:05, while 65,000 ms gives 01:05.
        val totalSeconds = (millis.coerceAtLeast(0L) / 1000)
        val h = totalSeconds / 3600
        val m = totalSeconds % 3600 / 60
        val s = totalSeconds % 60
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%02d:%02d", m, s)
    }
}
