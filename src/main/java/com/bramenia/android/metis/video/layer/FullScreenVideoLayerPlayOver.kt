/*
 * Shows a cover over the full-screen player once playback completes, with a back button, a replay
 * button and the video title. Player events drive it: PREPARING refreshes the title from the
 * player's replay data, STARTED hides the cover and COMPLETED shows it. Orientation layer events
 * move the head bar's padding between the status-bar height in portrait and the left inset in
 * landscape. Replay hides the cover and seeks to zero, falling back to restart if the seek throws.
 * The layer never intercepts player events.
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
import com.bramenia.android.metis.video.databinding.ViewFullScreenVideoLayerPlayOverBinding

import unnamed.VideoLayerEvent
import unnamed.CrashReportHub
import unnamed.EventDataProvider
import unnamed.InsetUtils
import unnamed.LandscapeModeEvent
import unnamed.AppLog
import unnamed.PlayerEvent
import unnamed.PortraitModeEvent
import unnamed.BackgroundEvent
import unnamed.StatusBarUtils
import unnamed.VideoLayer

/**
 * 影片播完蒙层
 */
@SuppressLint("ViewConstructor")
class FullScreenVideoLayerPlayOver constructor(private val solarVideoPlayer: SolarVideo,
                                               context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr),
    VideoLayer {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout; it is declared before init because property initializers and init blocks run in
     * declaration order and init uses binding.
     */
    private val binding = ViewFullScreenVideoLayerPlayOverBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindClickListeners()
        // Starts hidden; only a COMPLETED player event makes it visible.
        visibility = View.INVISIBLE
        // Portrait padding is the default until a LandscapeModeEvent arrives.
        applyTopInset()
    }

    /**
     * Does nothing when the context is not an Activity.
     */
    private fun onBackClick(view: View) {
        (context as? Activity)?.onBackPressed()
    }

    private fun onReplayClick(view: View){
        // The cover is hidden before seeking; if seekTo throws IllegalStateException, the failure
        // is logged and reported, and restart() is tried instead.
        try {
            visibility = View.INVISIBLE
            solarVideoPlayer.seekTo(0)
        }catch (e: IllegalStateException){
            AppLog.d(this ,"play_over_cover seekTo(0) throw exception,solarVideoPlayer replay,$e")
            CrashReportHub.reportThrowable(Throwable("play_over_cover seekTo(0) throw exception,solarVideoPlayer replay",e))
            solarVideoPlayer.restart()
        }
    }

    override fun onMainEvent(mainEvent: VideoLayerEvent) {
        when (mainEvent) {
            is PortraitModeEvent -> {
                applyTopInset()
            }
            is LandscapeModeEvent -> {
                applyLeftInset()
            }
        }
    }

    override fun onPlayerEvent(event: PlayerEvent, data: EventDataProvider?) {
        when (event) {
            PlayerEvent.PREPARING -> {
                updateTitle()
            }
            PlayerEvent.STARTED -> {
                visibility = View.INVISIBLE
            }
            PlayerEvent.COMPLETED -> {
                visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }
    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener(::onBackClick)
        binding.tvReplay.setOnClickListener(::onReplayClick)
    }
    private fun applyLeftInset() {
        // Falls back to 0 when there is no left inset; setting only left padding also clears the
        // top padding set in portrait.
        val left = if (InsetUtils.hasLeftInset(this)) InsetUtils.getLeftInset(this) else 0
        binding.headBarHorizon.setPadding(left, 0, 0, 0)
    }

    private fun applyTopInset() {
        // Sets top padding only, which clears any left padding set in landscape.
        val top = StatusBarUtils.getStatusBarHeight(context)
        binding.headBarHorizon.setPadding(0, top, 0, 0)
    }
    override fun onProgress(position: Long, duration: Long) {

    }

    override fun onBackgroundEvent(backgroundEvent: BackgroundEvent) {

    }

    /**
     * Never consumes a player event.
     */
    override fun onInterceptPlayerEvent(event: PlayerEvent, data: EventDataProvider?): Boolean {
        return false
    }

    override val view: View get() {
        return this
    }

    private fun updateTitle() {
        // A null replayData or fullScreenReplay sets a null text, which leaves the title empty.
        binding.tvTitle.text = solarVideoPlayer.replayData?.fullScreenReplay?.title
    }

}
