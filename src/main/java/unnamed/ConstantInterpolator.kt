/*
 * An Interpolator2 whose output ignores t: every call returns value.
 */
package unnamed

/** The same [value] for every input. */
class ConstantInterpolator(val value: Float) : Interpolator2 {
    override fun interpolate(t: Float): Float = value
}
