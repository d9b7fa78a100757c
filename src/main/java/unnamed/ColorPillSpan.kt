/*
 * Draws a span of text as a rounded, colored block whose size comes from getSize, with the text
 * re-measured at the span's own size and weight and placed inside by gravity. Both getSize and
 * draw switch the caller's paint to the span's text size and bold flag, then restore the earlier
 * values, so later text drawn with that paint is unaffected.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import android.view.Gravity
import kotlin.math.max

/**
 * 自定义的彩色胶囊 Span。
 *
 * - 通过 `backgroundColor` 指定胶囊背景色，`textColor` 指定文字颜色。
 * - `isBold` 控制是否加粗，`textSizeSp` 决定文字尺寸。
 * - 由于它是 ReplacementSpan，所以方便把一整段文字直接变成“色块标签”。
 */
class ColorPillSpan(
    private val backgroundColor: Int,
    private val textColor: Int,
    cornerRadiusDp: Float = 4f,
    textSizeSp: Float = 12f,
    private val isBold: Boolean = true,
    private val widthMode: WidthMode = WidthMode.WRAP_CONTENT,
    fixedWidthDp: Float = 0f,
    private val gravity: Int = Gravity.CENTER,
) :
    ReplacementSpan() {
    /**
     * Converted to pixels once at construction, so every measure and draw uses the same pixel
     * values.
     */
    private val cornerRadiusPx = (cornerRadiusDp.dpToPx())
    private val textSizePx = textSizeSp.spToPx()
    private val fixedWidthPx = fixedWidthDp.dpToPx()

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val originalTextSize = paint.textSize
        val originalColor = paint.color
        val originalFakeBold = paint.isFakeBoldText

        // A copy, so setting the fill color does not alter the paint that later draws the text.
        val bgPaint = Paint(paint).apply {
            color = backgroundColor
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        paint.apply {
            textSize = textSizePx
            isFakeBoldText = isBold
        }
        val metrics = paint.fontMetrics
        val textWidth = paint.measureText(text, start, end)
        // Uses getSize so the block matches the space the layout reserved; in FIXED mode with a
        // 120px minimum and 80px of text, the width is 120.
        val width = getSize(paint, text, start, end, null).toFloat()
        val rect = RectF(x, top.toFloat(), x + width, bottom.toFloat())
        canvas.drawRoundRect(rect, cornerRadiusPx, cornerRadiusPx, bgPaint)

        paint.color = textColor
        val textX = when {
            // Text as wide as the block or wider starts at x, whatever the gravity.
            width <= textWidth -> x
            gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.CENTER_HORIZONTAL || gravity == Gravity.CENTER -> {
                // With a width of 120 and text of 80, the text starts at x + 20.
                x + (width - textWidth) / 2f
            }

            gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.RIGHT -> x + width - textWidth
            else -> x
        }
        // Centers the glyph box vertically: with top 0, bottom 40, ascent -11 and descent 3, the
        // baseline is 20 + 4 = 24.
        val textY = (top + bottom) / 2f - (metrics.ascent + metrics.descent) / 2f
        canvas.drawText(text.subSequence(start, end).toString(), textX, textY, paint)

        paint.textSize = originalTextSize
        paint.color = originalColor
        paint.isFakeBoldText = originalFakeBold
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        val originalTextSize = paint.textSize
        val originalFakeBold = paint.isFakeBoldText
        paint.textSize = textSizePx
        paint.isFakeBoldText = isBold
        var width = paint.measureText(text, start, end)
        when (widthMode) {
            WidthMode.WRAP_CONTENT -> {
                // do nothing
            }

            WidthMode.FIXED -> {
                // The fixed width acts as a minimum, so longer text still widens the pill.
                width = max(fixedWidthPx, width)
            }
        }
        paint.textSize = originalTextSize
        paint.isFakeBoldText = originalFakeBold
        // Truncates to whole pixels, and draw uses this same value for the block width.
        return width.toInt()
    }

    enum class WidthMode {
        WRAP_CONTENT,

        FIXED,
    }
}
