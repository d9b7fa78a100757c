/*
 * A GestureDetector receives every touch event, and its callbacks pick a drag mode and keep it;
 * onTouchEvent itself reports the lift and resets the mode. The mode is cleared both on down and
 * on up or cancel, so each drag is classified anew.
 */
package com.vallenix.zebra.live.replay.gesture

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Touch area over the replay video that turns drags and taps into VideoGestureListener calls. The
 * kind of a drag is fixed by its first movement: mostly horizontal seeks, mostly vertical changes
 * brightness (left half) or volume (right half) until the finger lifts.
 */
class VideoGestureLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private enum class Mode { NONE, BRIGHTNESS, VOLUME, VIDEO_SPEED }

    private var listener: VideoGestureListener? = null
    private var mode = Mode.NONE

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            mode = Mode.NONE
            listener?.onDown(e)
            // Returning true on down makes the detector report the touch as handled, so this view
            // keeps receiving the rest of the gesture.
            return true
        }

        // Fires only after the double-tap timeout passes without a second tap, so a double tap
        // never also counts as a single tap.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener?.onSingleTapGesture(e)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            listener?.onDoubleTapGesture(e)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // A scroll without its start event is not handled.
            val start = e1 ?: return false
            if (mode == Mode.NONE) {
                mode = when {
                    // Only the first scroll event decides the mode, and a tie counts as
                    // horizontal. The half is judged by where the finger went down, not by where
                    // it is now.
                    abs(distanceX) >= abs(distanceY) -> Mode.VIDEO_SPEED
                    start.x < width / 2f -> Mode.BRIGHTNESS
                    else -> Mode.VOLUME
                }
            }
            when (mode) {
                Mode.BRIGHTNESS -> listener?.onBrightnessGesture(start, e2, distanceX, distanceY)
                Mode.VOLUME -> listener?.onVolumeGesture(start, e2, distanceX, distanceY)
                Mode.VIDEO_SPEED -> listener?.onVideoSpeedGesture(start, e2, distanceX, distanceY)
                Mode.NONE -> Unit
            }
            return true
        }
    })

    fun setVideoGestureListener(listener: VideoGestureListener?) {
        this.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = detector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            listener?.onUp(event)
            mode = Mode.NONE
        }
        return handled || super.onTouchEvent(event)
    }
}
