/*
 * Smooths a stroke by feeding each point's x, y and width into three spline curves, then
 * resampling them at roughly even spacing along the path. addPoint and finish advance or end the
 * curves and then call buildSamples. buildSamples computes cumulative arc lengths over nine
 * parameter steps, picks a sample count from length and width, and maps each even length fraction
 * to a curve parameter. Until all three curves are running, the result is empty.
 */
package unnamed

import kotlin.math.pow
import kotlin.math.sqrt

class PathSampler {

    companion object

    fun addPoint(point: StrokePoint): Array<StrokePoint> {
        xCurve.setProgress(point.x)
        yCurve.setProgress(point.y)
        widthCurve.setProgress(point.width)
        return buildSamples()
    }

    fun finish(): Array<StrokePoint> {
        xCurve.end()
        yCurve.end()
        widthCurve.end()
        return buildSamples()
    }

    /**
     * Entry i holds the path length from t=0 to t=i/8; entry 0 is never written and stays 0.
     */
    private val arcLengths = FloatArray(9)

    fun arcLengthToT(input: Float): Float {
        // The last cumulative entry is the total length, so this target length is scaled by it.
        val arcLength = input * arcLengths[arcLengths.size - 1]

        val eps = 0.01f
        // binary search the sampled arc lengths for the target length
        var l = 0
        var r = 8
        while (l <= r) {
            val m = (l + r) shr 1
            val a = arcLengths[m]
            if (kotlin.math.abs(a - arcLength) < eps) {
                return (m.toFloat()) / 8
            }
            if (a < arcLength) {
                l = m + 1
            } else {
                r = m - 1
            }
        }

        // With no entry within eps, l is the first longer entry, and t is interpolated between l-1
        // and l. For example, entries 2 and 4 with l=3 and a target of 3 give k=0.5 and t=2.5/8.
        return when (l <= 0) {
            true -> 0f
            false -> {
                val lastArcLength = arcLengths[l - 1];
                val nextArcLength = arcLengths[l];
                val k = (arcLength - lastArcLength) / (nextArcLength - lastArcLength)
                (l - 1 + k) / 8
            }
        }
    }

    fun computeArcLengths() {
        var x0: Float = xCurve.interpolate(0f)
        var y0: Float = yCurve.interpolate(0f)
        var x1: Float
        var y1: Float
        var arcLength = 0f

        arcLengths.indices.forEach {
            if (it == 0) {
                return@forEach
            }
            x1 = xCurve.interpolate(0.125f * it)
            y1 = yCurve.interpolate(0.125f * it)

            arcLength += kotlin.math.sqrt(
                (x1 - x0).pow(2) + (y1 - y0).pow(2)
            );
            arcLengths[it] = arcLength
            x0 = x1
            y0 = y1
        }
    }

    fun buildSamples(): Array<StrokePoint> {
        if (!xCurve.isRunning() || !yCurve.isRunning() || !widthCurve.isRunning()) {
            return emptyArray()
        }
        computeArcLengths()

        // A midpoint width of 10 gives sqrt(0.99)*2≈1.99; any width of 7.6 or less is clamped to
        // 1.
        val widthUnit: Float = kotlin.math.sqrt(kotlin.math.max(widthCurve.interpolate(0.5f) * 0.1f - 0.010000001f, 0.25f)) * 2f
        val sampleCount = kotlin.math.max((ArrayUtils.total(arcLengths) / widthUnit).toInt(), 2)
        return Array(sampleCount) { index ->
            val t = arcLengthToT(index.toFloat() / sampleCount)
            StrokePoint(xCurve.interpolate(t), yCurve.interpolate(t), widthCurve.interpolate(t))
        }
    }

    private val xCurve: ProgressAnimation = SplineInterpolator()
    private val yCurve: ProgressAnimation = SplineInterpolator()
    private val widthCurve: ProgressAnimation = SplineInterpolator()
}
