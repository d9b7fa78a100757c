package unnamed

interface HasCurve : ProgressAnimation {
    object CurveHelpers {
        @JvmStatic
        fun hasCurve(holder: HasCurve) = holder.curve != null

        @JvmStatic
        fun evaluateCurve(holder: HasCurve, decision: Float): Float {
            val curve = holder.curve
            // Without a curve the result is 0 for any input.
            return if (curve != null) curve.interpolate(decision) else 0f
        }
    }

    val curve: Interpolator2?

}
