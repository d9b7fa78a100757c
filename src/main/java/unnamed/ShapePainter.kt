/*
 * Draws a shape that is converted once, at construction, into path entries; the entries are
 * painted in list order, so later paths cover earlier ones.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint

class ShapePainter(shape: Shape) : FixedSizeBoardDrawable() {
    private val pathEntries = shape.convertShape()

    override fun draw(canvas: Canvas, paint: Paint) {
        for (entry in pathEntries) {
            drawEntry(canvas, entry)
        }
    }

    fun drawEntry(canvas: Canvas, entry: ShapeDrawable) {
        val paint = entry.paint
        val path = entry.path
        // When a fill color is set, the path is first filled using a FILL copy of the entry's
        // paint, then drawn again with the entry's own paint.
        entry.fillColor?.toInt()?.let {
            val fillPaint = Paint(paint)
            fillPaint.style = Paint.Style.FILL
            fillPaint.color = it
            canvas.drawPath(path, fillPaint)
        }
        canvas.drawPath(path, paint)
    }
}
