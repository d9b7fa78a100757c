/*
 * Callback that ShapeStrokePadView fires after it builds a new bitmap, so the caller can render
 * the strokes again.
 */
package com.vallenix.tutor.live.module.stroke.widget.strokepad

/**
 * @see ShapeStrokePadView
 */
interface OnStrokePadSizeChangedListener {
    fun onStrokePadSizeChanged()
}
