/*
 * Draws a dashed lasso stroke: shouldAccept measures each point's distance from the previous one
 * and flips visibility whenever the running total passes segmentLength, which is 6dp.
 */
package unnamed

import androidx.core.content.ContextCompat
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 虚线手写笔，按固定长度交替显示笔迹
 */
class LassoTool : StrokeRenderer(GlColor.fromColor(ContextCompat.getColor(AppContextHolder.get(), R.color.conanlive_live_support_engine_color_lasso))),
    LassoInterface {

    private var currentPoint: StrokePoint? = null
    private var accumulatedDistance = 0f
    private var strokeVisible = true

    override fun shouldAccept(point: StrokePoint): Boolean {
        val length = currentPoint?.let { distanceBetween(it, point) } ?: 0f
        currentPoint = point

        accumulatedDistance += length
        // The remainder is kept, so one long jump flips visibility only once; e.g. with
        // segmentLength 10, a total of 7 plus a step of 5 gives 12, which leaves 2 and toggles
        // visibility.
        if (accumulatedDistance > segmentLength) {
            accumulatedDistance %= segmentLength
            strokeVisible = !strokeVisible
        }

        return strokeVisible
    }

    private fun distanceBetween(self: StrokePoint, other: StrokePoint): Float {
        return sqrt(
            (self.x - other.x).toDouble().pow(2f.toDouble()).toFloat()
                    + (self.y - other.y).toDouble().pow(2f.toDouble()).toFloat()
        )
    }

    companion object {
        private val segmentLength = DimenUtils.dp(6, AppContextHolder.get())
    }

}
