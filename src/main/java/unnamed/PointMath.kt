package unnamed

import kotlin.math.sqrt

object PointMath {
    /** Straight-line distance between two stroke points (their widths are ignored). */
    @JvmStatic
    fun distance(a: StrokePoint, b: StrokePoint): Float {
        val dx = a.x - b.x
        val dy = a.y - b.y
        return sqrt(dx * dx + dy * dy)
    }
}
