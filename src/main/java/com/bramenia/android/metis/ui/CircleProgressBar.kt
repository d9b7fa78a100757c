/*
 * Draws a ring with a faint full-circle track, then an arc for the current progress in the theme
 * color, or in grey while the view is disabled. Setting progress or changing the enabled state
 * redraws at once.
 */
package com.bramenia.android.metis.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import unnamed.ContextColorUtils

/** Ring progress (0–100) starting at 12 o'clock, in the theme color; grey while disabled. */
class CircleProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var progress: Int = 0
        set(value) {
            // Values out of range are clamped, so 150 shows a full ring and −5 an empty one.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    /**
     * Three density-independent pixels in raw pixels, for example 9 px at density 3.
     */
    private val stroke = 3 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The arc color depends on isEnabled, so a change of state must redraw.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = stroke / 2
        // Insets the oval by half the stroke: the stroke is centred on the oval, so this keeps it
        // inside the padded area instead of clipped at the edges.
        oval.set(paddingLeft + half, paddingTop + half, width - paddingRight - half, height - paddingBottom - half)
        paint.color = TRACK_COLOR
        // The full 360° track, drawn first so the progress arc covers it.
        canvas.drawArc(oval, 0f, 360f, false, paint)
        paint.color = if (isEnabled) ContextColorUtils.getThemeColor(context) else DISABLED_COLOR
        // Starts at −90°, which is 12 o'clock, and sweeps clockwise; progress 25 sweeps 90° and
        // ends at 3 o'clock.
        canvas.drawArc(oval, -90f, 360f * progress / 100, false, paint)
    }

    private companion object {
        const val TRACK_COLOR = 0x1A000000
        const val DISABLED_COLOR = 0xFFC4C7CC.toInt()
    }
}
