/*
 * Draws a custom underline under the characters the span covers. updateDrawState turns off the
 * paint's built-in underline. drawBackground, called for each line, draws a line of the given
 * height under the part of that line inside the span, the given offset below the font descent.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.LineBackgroundSpan
import android.text.style.StyleSpan
import android.text.style.UpdateAppearance

internal class CustomUnderlineSpan(private val underlineHeight: Float, private val underlineOffset: Float): CharacterStyle(), UpdateAppearance, LineBackgroundSpan {

    override fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lineNumber: Int
    ) {
        // The caller's paint is shared with later drawing, so its color and stroke width are saved
        // here and restored in finally, even after an early return.
        val oldColor = paint.color
        val oldWidth = paint.strokeWidth
        try {
            val spanned = text.castOrNull<Spanned>() ?: return
            val startIndex = MathUtils.max(start, spanned.getSpanStart(this))
            val endIndex = MathUtils.min(end, spanned.getSpanEnd(this))
            if (startIndex >= endIndex) {
                return
            }
            val colorSpanList = spanned.getSpans(startIndex, endIndex, ForegroundColorSpan::class.java)
            val color = colorSpanList.firstOrNull()?.foregroundColor ?: paint.color
            val tp = TextPaint(paint)
            // Style flags of all StyleSpans in range are ORed, so bold plus italic measures with a
            // bold-italic typeface.
            spanned.getSpans(startIndex, endIndex, StyleSpan::class.java).let {
                if (it.isNotEmpty()) {
                    var flag = 0
                    it.forEach { span ->
                        flag = flag or span.style
                    }
                    tp.typeface = Typeface.create(tp.typeface, flag)
                }
            }
            // X positions are text widths measured from the line start, shifted by left.
            val startX = left + tp.measureText(text, start, startIndex)
            val endX = left + tp.measureText(text, start, endIndex)
            paint.color = color
            paint.strokeWidth = underlineHeight
            val beginY = baseline + paint.descent() + underlineOffset
            canvas.drawLine(startX, beginY, endX, beginY, paint)
        } finally {
            paint.color = oldColor
            paint.strokeWidth = oldWidth
        }
    }

    override fun updateDrawState(tp: TextPaint) {
        tp.isUnderlineText = false
    }
}
