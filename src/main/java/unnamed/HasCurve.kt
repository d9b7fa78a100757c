/*
 * Derives ProgressAnimation behaviour from an optional curve: the animation counts as running
 * exactly while a curve is set, and interpolate delegates to that curve or returns 0 when there is
 * none.
 */
package unnamed

interface HasCurve : ProgressAnimation {
    object CurveHelpers {
        @JvmStatic
        fun hasCurve(holder: HasCurve) = holder.curve != null

        @JvmStatic
        fun evaluateCurve(holder: HasCurve, decision: Float): Float {
            val curve = holder.curve
            return if (curve != null) curve.interpolate(decision) else 0f
        }
    }

    val curve: Interpolator2?

    override fun isRunning(): Boolean = CurveHelpers.hasCurve(this)

    override fun interpolate(t: Float): Float = CurveHelpers.evaluateCurve(this, t)

}
