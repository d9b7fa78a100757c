/*
 * Span that replaces its text with an icon: getSize reserves the icon width plus the margin, and
 * draw places the icon at x, centred on the middle of the text.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.util.TypedValue

/**
 * Shows [drawable] in place of the spanned text: a square of [sizeDp], followed by [marginDp] of
 * space, centred on the text line and moved down by [offsetRatio] of its size.
 */
class DrawableSpan(
    private val drawable: Drawable?,
    private val sizeDp: Float,
    private val marginDp: Float,
    private val offsetRatio: Float,
) : ReplacementSpan() {

    /**
     * Uses system metrics and truncates: 1.3 dp at density 2 gives 2 from 2.6.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics).toInt()

    /**
     * fm is left as is, so the line height doesn't change.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        dp(sizeDp) + dp(marginDp)

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable ?: return
        val size = dp(sizeDp)
        val fm = paint.fontMetricsInt
        // Ascent is negative, so (descent + ascent)/2 is the middle of the text above baseline y.
        // With ascent -40, descent 10, size 30 and ratio 0.1, this gives y - 15 - 15 + 3 = y - 27.
        val transY = y + (fm.descent + fm.ascent) / 2f - size / 2f + size * offsetRatio
        canvas.save()
        canvas.translate(x, transY)
        d.setBounds(0, 0, size, size)
        d.draw(canvas)
        canvas.restore()
    }
}
