/*
 * Shows a single audio clip as a play button, a gradient progress bar and a remaining-time label,
 * all driven by an AudioPlayer. setup hands the URL to the player. Each status the player emits
 * swaps the icon, its tint and what a tap does. Pressing play starts a coroutine that polls
 * position and duration every 50 ms until progress is reset. When a ComponentActivity hosts the
 * view, its pause pauses playback and its destroy releases the player.
 */
package com.bramenia.android.metis.thoth.mvvm.correctDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCorrectCompositionAudioBinding
import com.bramenia.android.metis.thoth.mvvm.correctDetail.AudioPlayer.PlayerStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.ActivityUtils
import unnamed.VoiceIconResources
import unnamed.clearImage
import unnamed.formatTime
import unnamed.showWebpAnimation

class CompositionCorrectAudioView @kotlin.jvm.JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {
    /**
     * The binding is inflated without a parent, so init must add its root to this layout before
     * anything is visible.
     */
    private val viewBindingLazy =
        lazy { MetisThothViewCorrectCompositionAudioBinding.inflate(LayoutInflater.from(context)) }
    private val viewBinding
        get() = viewBindingLazy.value
    private val viewModelLazy = lazy { AudioPlayer() }
    private val viewModel
        get() = viewModelLazy.value
    /**
     * Holds at most one polling loop; each start or reset cancels the previous job first.
     */
    private var progressJob: Job? = null

    init {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        addView(viewBinding.root, LayoutParams(-1, -2))
        // Collected in lifecycleScope, which resolves to the activity's scope when one is found
        // and otherwise to the player's viewModelScope.
        viewModel.status
            .onEach {
                when (it) {
                    // READY and ERROR both zero the progress and show a blue static play icon
                    // whose tap plays again. The image is cleared first because PLAYING leaves an
                    // animation on the view.
                    PlayerStatus.READY,
                    PlayerStatus.ERROR,
                    -> {
                        resetProgress()
                        viewBinding.ivPlay.clearImage()
                        viewBinding.ivPlay.setImageResource(VoiceIconResources.metis_thoth_icon_correct_audio_play)
                        viewBinding.ivPlay.setColorFilter(0xff1F78FF.toInt())
                        viewBinding.ivPlay.setOnClickListener {
                            onReplayClick()
                        }
                    }
                    // NONE shows a grey play icon with an empty listener, so taps do nothing.
                    PlayerStatus.NONE -> {
                        resetProgress()
                        viewBinding.ivPlay.setImageResource(VoiceIconResources.metis_thoth_icon_correct_audio_play)
                        viewBinding.ivPlay.setColorFilter(0xffC4C7CC.toInt())
                        viewBinding.ivPlay.setOnClickListener {}
                    }
                    // PLAYING does not touch progressJob, so an already running loop keeps
                    // updating the bar.
                    PlayerStatus.PLAYING -> {
                        viewBinding.ivPlay.clearColorFilter()
                        viewBinding.ivPlay.showWebpAnimation(VoiceIconResources.metis_thoth_animated_correct_audio_play)
                        viewBinding.ivPlay.setOnClickListener {
                            onPauseClick()
                        }
                    }
                    else -> {}
                }
            }.launchIn(lifecycleScope)
        (ActivityUtils.findActivity(this) as? ComponentActivity)?.lifecycle?.addObserver(
            LifecycleEventObserver { source, event ->
                if (event == Lifecycle.Event.ON_PAUSE) {
                    viewModel.pause()
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    viewModel.release()
                }
            }
        )
    }


    /**
     * Cancelling first keeps a running loop from overwriting the zeroed bar; a null duration shows
     * the placeholder text.
     */
    private fun resetProgress() {
        progressJob?.cancel()
        viewBinding.gradientProgress.progress = 0f
        viewBinding.tvDuration.text = viewModel.duration?.let { formatTime(it) } ?: "-- : --"
    }

    private fun startProgressUpdates() {
        progressJob?.cancel()
        progressJob = lifecycleScope.launch {
            while (true) {
                // takeIf drops zero or negative durations so the division below never divides by
                // zero.
                val duration = viewModel.duration?.takeIf { it > 0 }
                if (duration != null) {
                    // Example: duration 10000 and position 2500 give progress 0.25 and a label
                    // showing 7500 remaining.
                    val progress = (viewModel.currentPosition?.toFloat() ?: 0f) / duration
                    viewBinding.gradientProgress.progress = progress
                    val remainingTime = duration - (viewModel.currentPosition ?: 0)
                    viewBinding.tvDuration.text = formatTime(remainingTime)
                } else {
                    viewBinding.gradientProgress.progress = 0f
                    viewBinding.tvDuration.text = "-- : --"
                }
                // The loop only ends when the job or its scope is cancelled.
                delay(50)
            }
        }
    }

    fun setup(audioUrl: String) {
        viewModel.prepare(audioUrl)
    }

    private fun onReplayClick() {
        viewModel.play()
        startProgressUpdates()
    }

    private fun onPauseClick() {
        viewModel.pause()
    }

    /**
     * Being a getter, the scope is looked up again on every access rather than fixed once.
     */
    private val lifecycleScope: kotlinx.coroutines.CoroutineScope
        get() = (ActivityUtils.findActivity(this) as? ComponentActivity)?.lifecycleScope
            ?: viewModel.viewModelScope
}
