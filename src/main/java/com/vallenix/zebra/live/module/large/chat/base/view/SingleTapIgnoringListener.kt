/*
 * Gesture listener that reports single tap-ups as not consumed by the detector.
 */
package com.vallenix.zebra.live.module.large.chat.base.view

import android.view.GestureDetector
import android.view.MotionEvent

class SingleTapIgnoringListener : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }
}
