/*
 * Draws a grid at the thirds of the view over the camera preview while
 * setNinePalaceVisibility(true) is in effect, and nothing otherwise. The lines are placed from the
 * current size at each draw, so they follow resizing.
 */
package com.bramenia.android.metis.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import unnamed.DimenUtils

/**
 * Overlay over the camera preview that can show a nine-square grid (two vertical and two
 * horizontal lines at thirds) to help frame the page.
 */
class CameraFocusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // White at about 60% opacity, visible over any preview.
        color = 0x99FFFFFF.toInt()
        strokeWidth = DimenUtils.dpToPxF(1f, context)
    }

    private var ninePalaceVisible = false

    /**
     * Redraws only when the value changes, so repeated calls with the same value cost nothing.
     */
    fun setNinePalaceVisibility(visible: Boolean) {
        if (ninePalaceVisible != visible) {
            ninePalaceVisible = visible
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A hidden grid or a view with no size draws nothing.
        if (!ninePalaceVisible || width == 0 || height == 0) return
        val w = width.toFloat()
        val h = height.toFloat()
        for (i in 1..2) {
            // For a 900 × 1200 px view the lines fall at x = 300 and 600 and at y = 400 and 800.
            val x = w * i / 3f
            val y = h * i / 3f
            canvas.drawLine(x, 0f, x, h, gridPaint)
            canvas.drawLine(0f, y, w, y, gridPaint)
        }
    }
}
