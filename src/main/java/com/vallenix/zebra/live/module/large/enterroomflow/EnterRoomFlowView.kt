/*
 * Base class for the enter-room overlay, which shows download percent and speed and handles a back
 * button. Construction wires the back click and resets the display to zero. The view model then
 * pushes Progress values through updateProgress. onViewGone hides the root before calling the
 * subclass hook onLoadingSucceeded, and subclasses decide what finishing or leaving early means.
 */
package com.vallenix.zebra.live.module.large.enterroomflow

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.vallenix.zebra.live.databinding.ConanliveViewEnterRoomBinding
import unnamed.AppContextHolder
import unnamed.ConanliveStringRes
import unnamed.SpeedFormatter

abstract class EnterRoomFlowView(val binding: ConanliveViewEnterRoomBinding) {
    val backButton: ImageView = binding.liveBackEnterRoom
    val progressText: TextView = binding.liveProgressBarText
    val progressBar: ProgressBar = binding.liveProgressBarDownload
    val speedText: TextView = binding.liveProgressBarSpeed

    abstract fun onBackPressed()

    abstract fun onLoadingSucceeded()

    /**
     * Sets the root to GONE first, then lets the subclass react; ActiveEnterRoomView also removes
     * the root from its parent.
     */
    fun hideView() {
        binding.root.visibility = View.GONE
        onLoadingSucceeded()
    }

    fun updateProgress(progressData: EnterRoomFlowViewModel.Progress) {
        // Clamps to 0..100, so -5 shows 0% and 130 shows 100%; both bars get the same value.
        val progress = progressData.progress.coerceAtLeast(0).coerceAtMost(100)
        progressText.text = formatPercent(progress)
        progressBar.progress = progress
        progressBar.secondaryProgress = progress
        speedText.text = formatSpeed(progressData.speed)
    }

    fun formatPercent(percent: Int) =
        String.format(
            AppContextHolder.getApplication().getString(ConanliveStringRes.conanlive_download_progress_text),
            percent
        )

    /**
     * Speed is truncated to whole bytes per second before formatting, so 1023.9 becomes 1023.
     */
    fun formatSpeed(bytesPerSecond: Double) =
        String.format(
            AppContextHolder.getApplication().getString(ConanliveStringRes.conanlive_download_progress_speed),
            SpeedFormatter.format(bytesPerSecond.toLong())
        )

    fun onViewGone() {
        hideView()
    }

    /**
     * Placed after the view fields so they are already assigned when the listener is set and the
     * zero progress is drawn; onBackPressed only runs later, on a click.
     */
    init {
        ClickListenerHook.setOnClickListenerSafe(backButton) {
            onBackPressed()
        }
        updateProgress(EnterRoomFlowViewModel.Progress(0, 0.0))
    }
}
