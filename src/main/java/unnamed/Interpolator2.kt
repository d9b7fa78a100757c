/*
 * Declares one mapping from a float parameter t to a float.
 */
package unnamed

interface Interpolator2 {
    fun interpolate(t: Float): Float
}
