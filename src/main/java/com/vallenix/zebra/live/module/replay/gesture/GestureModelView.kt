/*
 * Binds the replay screen's gesture overlay to playback, screen brightness and media volume. init
 * stores the binding, hands touch input to the activity-scoped GestureViewModel, and collects its
 * gesture events in lifecycleScope. A touch-down records the current brightness, playback fraction
 * and volume, and later events set window brightness, toggle play or just display the change. Each
 * change is drawn by ShowGestureChangeLayout with an icon picked by percentage bucket. init also
 * watches the enter-room flow so the gesture guide shows only once, pausing playback until
 * dismissed, and it must run before anything else touches binding.
 */
package com.vallenix.zebra.live.module.replay.gesture

import android.media.AudioManager
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.vallenix.zebra.live.databinding.ConanliveLayoutGestureBinding
import com.vallenix.zebra.live.module.large.enterroomflow.EnterRoomFlowViewModel
import com.vallenix.zebra.live.replay.gesture.ShowGestureChangeLayout
import com.vallenix.zebra.live.room.ReplayEngineManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.BrightnessReader
import unnamed.ConanliveResIds
import unnamed.PreferenceStore

class GestureModelView : BaseModelView() {

    companion object {
        private const val SYSTEM_MAX_BRIGHTNESS = 255F
        private const val PERCENTAGE_RATE = 100
        private const val REPLAY_GESTURE_SHOWED = "REPLAY_GESTURE_SHOWED"
        private const val SHOW_GESTURE_GUIDE_DELAY = 5000L
    }

    /**
     * ViewModelProvider on the activity returns the activity-scoped instance, so this object
     * shares state with any other component of the same activity that asks for the same class.
     */
    private val viewModel: GestureViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(GestureViewModel::class.java)
    }

    private val enterRoomFlowViewModel: EnterRoomFlowViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(EnterRoomFlowViewModel::class.java)
    }

    private val replayEngineManager: ReplayEngineManager by lazy {
        ViewModelProvider(fragmentActivity).get(ReplayEngineManager::class.java)
    }

    private val showChangeLayout: ShowGestureChangeLayout by lazy {
        binding.liveShowGestureChange
    }

    private val windowLayoutParams: WindowManager.LayoutParams by lazy {
        fragmentActivity.window.attributes
    }

    private val audioManager: AudioManager by lazy {
        AudioManagerFactory()
    }

    private val brightnessHelper: BrightnessReader by lazy {
        BrightnessReader(fragmentActivity)
    }

    private lateinit var binding: ConanliveLayoutGestureBinding

    /**
     * Collection starts here and lives as long as lifecycleScope, so calling init twice would
     * collect every event twice.
     */
    fun init(rootView: ConanliveLayoutGestureBinding) {
        binding = rootView
        viewModel.gestureEvent.onEach {
            when (it) {
                is GestureViewModel.GestureEvent.DownEvent -> {
                    // Records the touch-down values in the shared oldRate so the gesture that
                    // follows has its starting brightness, playback fraction and volume.
                    viewModel.oldRate.let { rate ->
                        rate.oldBrightness = windowLayoutParams.screenBrightness
                        // The window follows the system brightness, so read the system value instead
                        if (rate.oldBrightness == WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE) {
                            // Dividing by 255 scales a system reading of 128 to about 0.5,
                            // matching the 0 to 1 range of screenBrightness.
                            rate.oldBrightness = brightnessHelper.getBrightness() / SYSTEM_MAX_BRIGHTNESS
                        }
                        // With no tick emitted yet, the starting playback fraction falls back to
                        // 0; otherwise a progress of 30 in a duration of 120 gives 0.25.
                        rate.oldProgress = replayEngineManager.playTick.value?.run {
                            progress.toFloat() / duration
                        } ?: 0f
                        rate.oldVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                    }
                }
                is GestureViewModel.GestureEvent.VolumeChangeEvent -> {
                    // Scales the stream volume to a percentage, e.g. volume 7 of maxVolume 15
                    // gives 46.6, truncated to 46, which picks the 30 to 70 icon.
                    val progress = (it.volume.toFloat() / viewModel.maxVolume * PERCENTAGE_RATE).toInt()
                    showVolumeProgress(progress)
                }
                is GestureViewModel.GestureEvent.BrightnessGestureEvent -> {
                    windowLayoutParams.screenBrightness = it.brightness
                    // Writing the attributes back to the window is what applies the new
                    // brightness; changing the cached params alone does not update the window.
                    fragmentActivity.window.attributes = windowLayoutParams
                    // A brightness of 0.42 becomes 42 and selects the 30 to 50 icon.
                    val brightnessInt = (it.brightness * PERCENTAGE_RATE).toInt()
                    showBrightnessProgress(brightnessInt)
                }
                is GestureViewModel.GestureEvent.ProgressEvent -> {
                    showVideoSpeedProgress(it.timeCount, it.totalTime)
                }
                is GestureViewModel.GestureEvent.DoubleTapEvent -> {
                    replayEngineManager.togglePlay()
                }
                else -> {}
            }
        }.launchIn(lifecycleScope)
        // The view reports raw touches to the view model, which turns them into the gestureEvent
        // stream collected above.
        binding.liveVideoGesture.setVideoGestureListener(viewModel)

        // Runs on every layout pass, so the view model is handed the current size again after each
        // resize, not only once.
        binding.liveVideoGesture.viewTreeObserver.addOnGlobalLayoutListener {
            viewModel.initViewData(binding.liveVideoGesture.width, binding.liveVideoGesture.height)
        }

        enterRoomFlowViewModel.enterRoomFlowViewGone.observe(fragmentActivity) { isEnterRoomFlowViewGone ->
            if (isEnterRoomFlowViewGone) {
                // The flag is saved before the guide is shown, so the guide appears only on the
                // first time the enter-room view is gone; every later time playback just resumes.
                if (!PreferenceStore.get().getBoolean(REPLAY_GESTURE_SHOWED, false)) {
                    PreferenceStore.get().putBoolean(REPLAY_GESTURE_SHOWED, true)
                    showGestureGuide()
                } else {
                    replayEngineManager.resumePlay()
                }
            }
        }
    }

    private fun showVolumeProgress(volume: Int) {
        // Buckets are checked from the top down, so 70 picks the highest icon; a negative value
        // keeps the current icon but still sets the progress.
        val id = when {
            volume >= 70 -> {
                ConanliveResIds.conanlive_volume_i70_i100
            }
            volume >= 30 -> {
                ConanliveResIds.conanlive_volume_i30_e70
            }
            volume > 0 -> {
                ConanliveResIds.conanlive_volume_e0_e30
            }
            volume == 0 -> {
                ConanliveResIds.conanlive_volume_i0
            }
            else -> {
                null
            }
        }
        id?.let {
            showChangeLayout.setImageResource(it)
        }
        showChangeLayout.setProgress(volume)
        showChangeLayout.showCommonProgress()
    }

    private fun showBrightnessProgress(brightness: Int) {
        // Same top-down bucketing as volume, with finer steps; any value below 0 leaves the icon
        // unchanged.
        val id = when {
            brightness >= 85 -> {
                ConanliveResIds.conanlive_brightness_i85_i100
            }
            brightness >= 70 -> {
                ConanliveResIds.conanlive_brightness_i70_e85
            }
            brightness >= 50 -> {
                ConanliveResIds.conanlive_brightness_i50_e70
            }
            brightness >= 30 -> {
                ConanliveResIds.conanlive_brightness_i30_e50
            }
            brightness >= 20 -> {
                ConanliveResIds.conanlive_brightness_i20_e30
            }
            brightness >= 10 -> {
                ConanliveResIds.conanlive_brightness_i10_e20
            }
            brightness >= 0 -> {
                ConanliveResIds.conanlive_brightness_i0_e10
            }
            else -> null
        }
        id?.let {
            showChangeLayout.setImageResource(it)
        }
        showChangeLayout.setProgress(brightness)
        showChangeLayout.showCommonProgress()
    }

    fun showGestureGuide() {
        // Playback stays paused while the guide is visible; a tap or the timer hides it and
        // resumes playback.
        replayEngineManager.pausePlay()
        binding.liveGestureGuide.visibility = View.VISIBLE
        binding.liveGestureGuide.setOnClickListener {
            binding.liveGestureGuide.visibility = View.GONE
            replayEngineManager.resumePlay()
        }
        // After 5 seconds the guide is hidden and playback resumed even if no tap happened.
        lifecycleScope.launch {
            delay(SHOW_GESTURE_GUIDE_DELAY)
            binding.liveGestureGuide.visibility = View.GONE
            replayEngineManager.resumePlay()
        }
    }

    private fun showVideoSpeedProgress(timeCount: Long, totalTime: Long) {
        // Shows the seek position against the total time instead of a percentage bar.
        showChangeLayout.setVideoTime(timeCount, totalTime)
        showChangeLayout.showVideoProgress()
    }
}
