/*
 * Maps t linearly without clamping, so start 0, end 10 and t 0.5 give 5.
 */
package unnamed

/** A straight segment: 0 gives [start], 1 gives [end]. */
class LinearInterpolator(val start: Float, val end: Float) : Interpolator2 {
    override fun interpolate(t: Float): Float = start + (end - start) * t
}
