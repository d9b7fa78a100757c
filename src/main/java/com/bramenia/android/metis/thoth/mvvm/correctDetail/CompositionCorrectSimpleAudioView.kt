/*
 * Builds a compact audio button whose icon, colours, label and click action follow the status flow
 * of its own AudioPlayer. setup() must be called to prepare a URL; until the player leaves NONE,
 * taps do nothing. A tap in READY or ERROR starts playback and a ticker that shows the remaining
 * time. A tap in PLAYING pauses. The host activity's lifecycle pauses playback when the activity
 * pauses and releases the player when it is destroyed.
 */
package com.bramenia.android.metis.thoth.mvvm.correctDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCorrectCompositionAudioSimpleBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.ActivityUtils
import unnamed.VoiceIconResources
import unnamed.clearImage
import unnamed.formatTime
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import unnamed.showWebpAnimation

class CompositionCorrectSimpleAudioView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    private val viewBinding: MetisThothViewCorrectCompositionAudioSimpleBinding by lazy {
        MetisThothViewCorrectCompositionAudioSimpleBinding.inflate(LayoutInflater.from(context))
    }

    private val viewModel: AudioPlayer by lazy {
        AudioPlayer()
    }

    /**
     * Uses the host ComponentActivity's lifecycleScope when one is found, so the collectors stop
     * with that activity; otherwise it falls back to the player's viewModelScope.
     */
    private val lifecycleScope: CoroutineScope
        get() {
            return (ActivityUtils.getActivity(this) as? ComponentActivity)?.lifecycleScope
                ?: viewModel.viewModelScope
        }

    /**
     * Holds the one running countdown coroutine, so it can be cancelled before a new one starts or
     * when the hint text returns.
     */
    private var tickerJob: Job? = null

    init {
        addView(viewBinding.root, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        // Collection starts during construction, so the first status emitted sets the initial look
        // and click action.
        viewModel.status.onEach {
            when (it) {
                AudioPlayer.PlayerStatus.NONE -> {
                    showListenHint()
                    viewBinding.ivPlay.setImageResource(VoiceIconResources.metis_thoth_icon_correct_audio_play_bordered)
                    viewBinding.ivPlay.setColorFilter(0xFFC4C7CC.toInt())
                    viewBinding.tvDuration.setTextColor(0xFFC4C7CC.toInt())
                    // An empty listener replaces any earlier play or pause action, so taps do
                    // nothing before the audio is ready.
                    viewBinding.root.setOnClickListener {}
                }

                AudioPlayer.PlayerStatus.READY, AudioPlayer.PlayerStatus.ERROR -> {
                    showListenHint()
                    viewBinding.ivPlay.clearImage()
                    viewBinding.ivPlay.setImageResource(VoiceIconResources.metis_thoth_icon_correct_audio_play_bordered)
                    viewBinding.ivPlay.setColorFilter(0xFF161D29.toInt())
                    viewBinding.tvDuration.setTextColor(0xFF161D29.toInt())
                    // Each tap restarts the ticker; startDurationTicker cancels any earlier job
                    // first.
                    viewBinding.root.setOnClickListener {
                        viewModel.play()
                        startDurationTicker()
                    }
                }

                AudioPlayer.PlayerStatus.PLAYING -> {
                    viewBinding.ivPlay.clearColorFilter()
                    viewBinding.ivPlay.showWebpAnimation(VoiceIconResources.metis_thoth_animated_correct_audio_play_bordered)
                    // No ticker restart is needed here, since the one started on play is still
                    // running.
                    viewBinding.root.setOnClickListener {
                        viewModel.pause()
                    }
                }

                else -> {}
            }
        }.launchIn(lifecycleScope)


        (ActivityUtils.getActivity(this) as? ComponentActivity)?.lifecycle?.addObserver(object : LifecycleEventObserver {
            // Only ON_PAUSE and ON_DESTROY are handled; all other lifecycle events are ignored.
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    viewModel.pause()
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    viewModel.release()
                }
            }
        })
    }

    private fun showListenHint() {
        // The ticker is cancelled first, otherwise its next tick would overwrite the hint text.
        tickerJob?.cancel()
        viewBinding.tvDuration.text = "听讲解"
    }

    // Shows the remaining playback time, refreshed every 200 ms until cancelled.
    private fun startDurationTicker() {
        tickerJob?.cancel()
        tickerJob = lifecycleScope.launch {
            while (true) {
                // A null duration or position counts as 0. For example, a duration of 10 and a
                // position of 4 give formatTime(6).
                viewBinding.tvDuration.text = formatTime((viewModel.duration ?: 0) - (viewModel.currentPosition ?: 0))
                delay(200)
            }
        }
    }

    fun setup(audioUrl: String) {
        viewModel.prepare(audioUrl)
    }
}
