/*
 * Copies the given paint, sets fill, colour and size from the stroke, then draws each text line at
 * the scaled position.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import com.vallenix.zebra.live.data.stroke.textbox.TextStroke

/**
 * Draws a textbox stroke on the stroke pad: its lines one under another from its position, in its
 * color and text size, on the pad's 1053 × 789 board. The position arrives normalized like every
 * stroke coordinate (scaleX/scaleY put it on the board); text size and line height are board units.
 */
class TextStrokeDrawable(val textStroke: TextStroke) : FixedSizeBoardDrawable() {

    override fun draw(canvas: Canvas, paint: Paint) {
        // A copy, so these settings never leak into the paint that other strokes use.
        val textPaint = Paint(paint)
        textPaint.style = Paint.Style.FILL
        textPaint.color = textStroke.color
        textPaint.textSize = textStroke.textSize
        val x = scaleX(textStroke.positionX)
        var y = scaleY(textStroke.positionY)
        for (line in textStroke.text) {
            // Advanced before drawing, so the first baseline sits one line height below the
            // position: with y at 100 and lineHeight 20, the lines land at 120, 140 and so on.
            y += textStroke.lineHeight
            canvas.drawText(line, x, y, textPaint)
        }
    }
}
