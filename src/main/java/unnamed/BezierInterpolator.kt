/*
 * Evaluates a quadratic Bézier at value, weighting the three controls by (1-t)², 2t(1-t) and t²,
 * so t=0 returns startControl.
 */
package unnamed

class BezierInterpolator(
    val startControl: Float,
    val controlPoint: Float,
    val endControl: Float,
) : Interpolator2 {

    override fun interpolate(value: Float): Float {
        return (1 - value) * (1 - value) * startControl + 2.0f * value * (1 - value) * controlPoint + value * value * endControl
    }
}
