/*
 * Image span that centers its drawable vertically within the text line's font metrics, then shifts
 * it by an optional offset. getSize reserves the drawable width plus both margins, and draw places
 * the drawable after the left margin.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

import androidx.annotation.DrawableRes

internal class CenteredImageSpan : ImageSpan {

    private val verticalOffset: Int
    private val leftMargin: Int
    private val rightMargin: Int

    constructor(context: Context, @DrawableRes resourceId: Int, leftMargin: Int = 0, rightMargin: Int = 0,
                verticalOffset: Int = 0) : super(context, resourceId) {
        this.leftMargin = leftMargin
        this.rightMargin = rightMargin
        this.verticalOffset = verticalOffset
    }

    constructor(context: Context, bitmap: Bitmap, leftMargin: Int = 0, rightMargin: Int = 0,
                verticalOffset: Int = 0) : super(context, bitmap) {
        this.leftMargin = leftMargin
        this.rightMargin = rightMargin
        this.verticalOffset = verticalOffset
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val drawable = getDrawable()
        canvas.save()
        val fm = paint.fontMetricsInt
        // This centers the drawable in the line box. With fm.top -40, fm.bottom 10, a drawable 30
        // high and baseline y 100, (50 - 30) / 2 - 40 + 100 = 70, so it spans 70 to 100 inside the
        // 60 to 110 line.
        val transY = (fm.bottom - fm.top - drawable.bounds.bottom) / 2 + fm.top + y + verticalOffset
        canvas.translate(x + leftMargin, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint, text: CharSequence, start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        return drawable.bounds.right + leftMargin + rightMargin
    }
}
