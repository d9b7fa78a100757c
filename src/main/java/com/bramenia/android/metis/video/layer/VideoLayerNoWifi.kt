/*
 * Hosts a NoWifiNetWorkCover in the player and stops playback from starting on a mobile
 * connection. It binds a delegate that maps cover callbacks to the player: continue calls play,
 * back goes to the Activity, traffic cost is reported as zero, and playback counts as at its start
 * when playingTime converts to zero. When a STARTED event is intercepted and the cover should
 * show, it shows the tip, pauses, posts hide-loading and cover-dismiss events and returns true.
 * Otherwise a visible cover that is no longer needed is hidden.
 */
package com.bramenia.android.metis.video.layer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.bramenia.android.metis.video.SolarVideo
import com.bramenia.android.metis.video.databinding.ViewVideoLayerNoWifiBinding

import unnamed.BackgroundEvent
import unnamed.CoverDismissEvent
import unnamed.VideoLayerEvent
import unnamed.HideLoadingEvent
import unnamed.EventDataProvider
import unnamed.LandscapeModeEvent
import unnamed.PlayerEvent
import unnamed.PortraitModeEvent
import unnamed.VideoLayer

@SuppressLint("ViewConstructor")
class VideoLayerNoWifi constructor(val solarVideoPlayer: SolarVideo,
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context,attrs,defStyleAttr), VideoLayer {
    /**
     * True in landscape and false in portrait; reported to the cover as isPausedByUser, which
     * refreshTip uses to choose the landscape margin.
     */
    private var paused = false
    private val binding =ViewVideoLayerNoWifiBinding.inflate(LayoutInflater.from(context),this,true)

    init {
        // updateTopMargin only acts while the cover is visible.
        binding.videoNoWifiCover.updateTopMargin(false)
        binding.videoNoWifiCover.bindDelegate(object : NoWifiNetWorkCover.NoWifiCoverDelegate{
            override fun onContinuePlay() {
                solarVideoPlayer.play()
            }

            override fun getTrafficCost(): Long {
                // Zero makes refreshTip show the generic mobile-network text instead of a
                // formatted amount when playback is at its start.
                return 0
            }
            override fun onBackPressed() {
                (context as? Activity)?.onBackPressed()
            }

            override fun isPausedByUser(): Boolean = paused
            override fun isPlaybackAtStart(): Boolean {
                // playingTime is converted with toInt(), so only a value that converts to 0 counts
                // as the start.
                return solarVideoPlayer.playingTime.toInt() == 0
            }

        })

    }

    override fun onMainEvent(mainEvent: VideoLayerEvent) {
        when (mainEvent) {
        is LandscapeModeEvent -> {
            binding.videoNoWifiCover.updateTopMargin(true)
                paused = true
            }
            is PortraitModeEvent -> {
                binding.videoNoWifiCover.updateTopMargin(false)
                paused = false
            }
        }
    }
    override fun onPlayerEvent(event: PlayerEvent, data: EventDataProvider?) {

    }

    override fun onInterceptPlayerEvent(event: PlayerEvent, data: EventDataProvider?): Boolean {
        if (event == PlayerEvent.STARTED && NoWifiNetWorkCover.shouldShowCover(context)) {
            binding.videoNoWifiCover.refreshTip()
            if (solarVideoPlayer.isPlaying) {
                solarVideoPlayer.pause()
            }
            solarVideoPlayer.postEvent(HideLoadingEvent())
            solarVideoPlayer.postEvent(CoverDismissEvent())
            // Returning true marks the STARTED event as intercepted.
            return true
        } else if (binding.videoNoWifiCover.visibility == View.VISIBLE && !NoWifiNetWorkCover.shouldShowCover(context)) {
            binding.videoNoWifiCover.hide()
        }
        return false
    }

    override fun onProgress(position: Long, duration: Long) {

    }

    override fun onBackgroundEvent(backgroundEvent: BackgroundEvent) {

    }

    override val view: View get() {
        return this
    }
}
