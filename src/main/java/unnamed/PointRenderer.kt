package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

/**
 * Draws the pointer's trail in the board's own space (1053 × 789, see [FixedSizeBoardDrawable]): the
 * points added since the last [finish], joined by round-capped lines, with a dot at the latest one.
 */
class PointRenderer : FixedSizeBoardDrawable() {
    private val points = ArrayList<PointF>()

    fun addPoint(point: PointF) {
        points.add(point)
    }

    /** Ends the current trail: nothing is drawn until new points come. */
    fun finish() {
        points.clear()
    }

    override fun draw(canvas: Canvas, paint: Paint) {
        if (points.isEmpty()) return
        val style = paint.style
        val strokeWidth = paint.strokeWidth
        val cap = paint.strokeCap
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = TRAIL_WIDTH
        paint.strokeCap = Paint.Cap.ROUND
        for (i in 1 until points.size) {
            val from = points[i - 1]
            val to = points[i]
            canvas.drawLine(from.x, from.y, to.x, to.y, paint)
        }
        paint.style = Paint.Style.FILL
        val last = points[points.size - 1]
        canvas.drawCircle(last.x, last.y, TRAIL_WIDTH, paint)
        paint.style = style
        paint.strokeWidth = strokeWidth
        paint.strokeCap = cap
    }

    companion object {
        /** Trail width in board units (the code gives none). */
        const val TRAIL_WIDTH = 6f
    }
}
