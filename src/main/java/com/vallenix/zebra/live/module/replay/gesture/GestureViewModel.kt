/*
 * Turns touch gestures on the replay view into events on a shared flow, and sets the music stream
 * volume directly for volume gestures. Each drag callback measures the distance between the
 * gesture's first event e1 and its current event e2. It scales that distance by the view size
 * stored through initViewData, adds the baseline in oldRate, clamps the result and emits it. The
 * media duration arrives through the replay controller listener and turns seek progress into a
 * time. onDown clears the pending seek, seek gestures record it, and onUp emits it and resets the
 * first-progress flag.
 */
package com.vallenix.zebra.live.module.replay.gesture

import android.media.AudioManager
import android.view.MotionEvent
import androidx.lifecycle.viewModelScope
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.engine.MediaInfo
import com.vallenix.zebra.live.replay.gesture.VideoGestureListener
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.BaseData2
import unnamed.ReplayControllerListenerAdapter
import unnamed.ReplayCallbackProvider
import unnamed.ReplayControllerListener
import kotlin.math.max
import kotlin.math.min

class GestureViewModel : BaseViewModel(), VideoGestureListener, ReplayCallbackProvider {
    /**
     * Lazy, so the audio service is only looked up when a volume value is first needed.
     */
    private val audioManager by lazy { AudioServiceProvider() }
    private var totalWidth = 0
    private var totalHeight = 0
    /**
     * Baselines that gestures add their offset to; nothing in this class changes them.
     */
    val oldRate = OldRate()
    private var totalTime = 0L
    /**
     * Null means no seek gesture has happened since the last down event.
     */
    private var newVideoProgress: Float? = null
    /**
     * Has no replay, so an event emitted while nothing is collecting is dropped.
     */
    val gestureEvent = MutableSharedFlow<GestureEvent>()
    private var isFirstShowProgress = true
    val maxVolume by lazy {
        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }
    override fun getReplayControllerListener(): ReplayControllerListener =
        object : ReplayControllerListenerAdapter() {
            override fun onMediaInfo(info: MediaInfo?) {
                super.onMediaInfo(info)
                // A missing info or duration leaves totalTime at 0, so seek events then report a
                // time of 0.
                totalTime = info?.duration?.toLong() ?: 0
            }
        }

    fun init() {
    }

    fun initViewData(totalWidth: Int, totalHeight: Int) {
        this.totalWidth = totalWidth
        this.totalHeight = totalHeight
    }

    override fun onBrightnessGesture(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ) {
        viewModelScope.launch {
            gestureEvent.emit(GestureEvent.GestureStartEvent())
            val newBrightness =
                max(min((e1.y - e2.y) / totalHeight + oldRate.oldBrightness, 1.0f), 0.0f)
            gestureEvent.emit(GestureEvent.BrightnessGestureEvent(newBrightness))
        }
    }

    override fun onDoubleTapGesture(event: MotionEvent) {
        viewModelScope.launch {
            gestureEvent.emit(GestureEvent.DoubleTapEvent())
        }
    }

    override fun onDown(event: MotionEvent) {
        newVideoProgress = null
        viewModelScope.launch {
            gestureEvent.emit(GestureEvent.DownEvent())
        }
    }

    override fun onSingleTapGesture(event: MotionEvent) {
        viewModelScope.launch {
            gestureEvent.emit(GestureEvent.SingleTapEvent())
        }
    }

    override fun onUp(event: MotionEvent) {
        viewModelScope.launch {
            gestureEvent.emit(GestureEvent.UpEvent(newVideoProgress))
        }
        // Set outside the coroutine, so the next seek gesture starts with a first-show event.
        isFirstShowProgress = true
    }

    override fun onVideoSpeedGesture(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ) {
        // The offset is halved, so a full-width drag moves half the range: 540 px right on 1080 px
        // from 0.2 gives 0.45.
        val newProgress = max(min(oldRate.oldProgress + (e2.x - e1.x) / 2 / totalWidth, 1.0f), 0.0f)
        newVideoProgress = newProgress
        // For example, 0.45 of a 60000 duration gives 27000.
        val timeCount = (newProgress * totalTime).toLong()
        viewModelScope.launch {
            gestureEvent.emit(
                GestureEvent.ProgressEvent(
                    isFirstShowProgress,
                    timeCount,
                    totalTime
                )
            )
        }
        // Later events of the same drag report false until onUp resets it.
        isFirstShowProgress = false
    }

    /**
     * Converts vertical drag into whole volume steps: a 1500 px view with 15 steps gives 100 px
     * per step, so 250 px up from 5 gives 7.5, truncated to 7 and clamped to 0..maxVolume.
     */
    override fun onVolumeGesture(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float) {
        viewModelScope.launch {
            gestureEvent.emit(GestureEvent.GestureStartEvent())
            // pixels of vertical movement per volume step
            val newVolume = ((totalHeight / maxVolume).let {
                (e1.y - e2.y) / it + oldRate.oldVolume
            }).toInt().let { max(min(it, maxVolume), 0) }
            // FLAG_SHOW_UI makes the system show its own volume indicator as well.
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                newVolume,
                AudioManager.FLAG_SHOW_UI
            )
            gestureEvent.emit(GestureEvent.VolumeChangeEvent(newVolume))
        }
    }

    sealed class GestureEvent {
        /**
         * Carries null when the gesture did not seek.
         */
        class UpEvent(val videoProgress: Float? = null) : GestureEvent()
        class DownEvent : GestureEvent()
        class SingleTapEvent : GestureEvent()
        class DoubleTapEvent : GestureEvent()
        class GestureStartEvent : GestureEvent()
        class BrightnessGestureEvent(val brightness: Float) : GestureEvent()
        class ProgressEvent(
            val isFirstShowProgress: Boolean,
            val timeCount: Long,
            val totalTime: Long
        ) : GestureEvent()

        class VolumeChangeEvent(val volume: Int) : GestureEvent()
    }

    /**
     * Default baselines are full brightness, volume 0 and progress at the start.
     */
    data class OldRate(
        var oldVolume: Int = 0,
        var oldBrightness: Float = 1f,
        var oldProgress: Float = 0f
    ) : BaseData2()
}
