package unnamed

/**
 * An [Interpolator2] that evaluates a one-dimensional quartic Bezier curve with the control values
 * [control0] to [control4].
 */
internal class QuarticBezierInterpolator(
    private val control0: Float,
    private val control1: Float,
    private val control2: Float,
    private val control3: Float,
    private val control4: Float
) : Interpolator2 {

    /**
     * This is the quartic Bernstein form. At input 0 it returns control0, and at input 1 it
     * returns control4. Input is not clamped.
     */
    override fun interpolate(input: Float): Float {
        val oneMinusT = 1 - input
        // Reused for both coefficient-4 terms.
        val fourT = 4 * input
        return oneMinusT * oneMinusT * oneMinusT * oneMinusT * control0 +
                fourT * oneMinusT * oneMinusT * oneMinusT * control1 +
                6 * input * input * oneMinusT * oneMinusT * control2 +
                fourT * input * input * oneMinusT * control3 +
                input * input * input * input * control4
    }
}
