/*
 * Overlays a loading indicator and a reload prompt on the video, shown and hidden in response to
 * layer events and player events. ShowLoadingEvent and PREPARING show the loading view, and
 * HideLoadingEvent and several later player states hide it. The reload text appears after ERROR or
 * PREPARE_FAILED, and a click replays from solarVideoPlayer.replayData.
 */
package com.bramenia.android.metis.video.layer

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bramenia.android.metis.video.SolarVideo
import com.bramenia.android.metis.video.databinding.ViewVideoLayerStateBinding
import unnamed.BackgroundEvent
import unnamed.VideoLayerEvent
import unnamed.CrashReportHub
import unnamed.HideLoadingEvent
import unnamed.ErrorType
import unnamed.EventDataProvider
import unnamed.ShowLoadingEvent
import unnamed.PlayerEvent
import unnamed.VideoLayer

/**
 * The required SolarVideo first parameter leaves no XML-inflatable constructor, so the view is
 * only built in code.
 */
@SuppressLint("ViewConstructor")
class VideoLayerState
constructor(
    private val solarVideoPlayer: SolarVideo,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), VideoLayer {

    private val binding = ViewVideoLayerStateBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onMainEvent(mainEvent: VideoLayerEvent) {
        // Other layer events leave the loading view as it is.
        if (mainEvent is ShowLoadingEvent) {
            binding.vLoading.visibility = View.VISIBLE
        } else if (mainEvent is HideLoadingEvent) {
            binding.vLoading.visibility = View.GONE
        }
    }

    override fun onPlayerEvent(event: PlayerEvent, data: EventDataProvider?) {
        // Only PREPARING shows loading here; STARTED, PREPARED and INIT leave it untouched, so it
        // stays up until a listed state or HideLoadingEvent arrives.
        when (event) {
            PlayerEvent.PREPARING -> {
                binding.vLoading.visibility = View.VISIBLE
            }
            PlayerEvent.PAUSED,
            PlayerEvent.ERROR,
            PlayerEvent.STOPPED,
            PlayerEvent.COMPLETED,
            PlayerEvent.PREPARE_FAILED -> {
                binding.vLoading.visibility = View.GONE
            }
            else -> {
                // do nothing
            }
        }

        when (event) {
            PlayerEvent.ERROR -> {
                // A NO_AUTH error returns before the reload prompt is shown, leaving the prompt as
                // it was.
                if (data?.errorType == ErrorType.NO_AUTH) {
                    return
                }
                binding.textReload.visibility = View.VISIBLE
                // Setting the listener replaces any earlier one, so repeated errors do not stack
                // handlers; with no replayData the click reports a throwable instead of replaying.
                binding.textReload.setOnClickListener {
                    // reload 需要进行错误上报
                    solarVideoPlayer.replayData?.let { data ->
                        solarVideoPlayer.replay(data)
                    } ?: CrashReportHub.reportThrowable(
                        Throwable("${VideoLayerState::class.java}: reload when replayData is null")
                    )
                }
            }
            PlayerEvent.PREPARE_FAILED -> {
                binding.textReload.visibility = View.VISIBLE
                // Same reload behaviour as ERROR, but with no NO_AUTH exception.
                binding.textReload.setOnClickListener {
                    solarVideoPlayer.replayData?.let { data -> solarVideoPlayer.replay(data) }
                        ?: CrashReportHub.reportThrowable(
                            Throwable("${VideoLayerState::class.java}: reload when replayData is null")
                        )
                }
            }
            // INIT leaves the reload prompt in its current state.
            PlayerEvent.INIT -> {
            }
            else -> {
                // Every other event hides the prompt while keeping its space in the layout.
                binding.textReload.visibility = View.INVISIBLE
            }
        }
    }

    override fun onProgress(position: Long, duration: Long) {}

    override fun onBackgroundEvent(backgroundEvent: BackgroundEvent) {}

    override fun onInterceptPlayerEvent(event: PlayerEvent, data: EventDataProvider?): Boolean {
        // Returns false for every event.
        return false
    }

    override val view: View
        get() = this
}
