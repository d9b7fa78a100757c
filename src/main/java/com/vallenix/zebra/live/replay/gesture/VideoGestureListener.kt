/*
 * Set on VideoGestureLayout through setVideoGestureListener, which holds one listener at a time.
 */
package com.vallenix.zebra.live.replay.gesture

import android.view.MotionEvent

/**
 * Gestures over the replay video, as told by VideoGestureLayout: a vertical drag on the left half
 * changes brightness, on the right half volume, a horizontal drag seeks; taps and touch down/up
 * are passed on too. [e1] is the down event of the drag, [e2] the current one.
 */
interface VideoGestureListener {
    fun onDown(event: MotionEvent)
    /**
     * Also called when the touch is cancelled.
     */
    fun onUp(event: MotionEvent)
    fun onSingleTapGesture(event: MotionEvent)
    fun onDoubleTapGesture(event: MotionEvent)
    /**
     * distanceX and distanceY are GestureDetector's change since the previous scroll call (old
     * minus new), not the distance from e1.
     */
    fun onBrightnessGesture(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float)
    fun onVolumeGesture(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float)
    fun onVideoSpeedGesture(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float)
}
