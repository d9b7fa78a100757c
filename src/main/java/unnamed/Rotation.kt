/*
 * Describes a rotation by an angle in degrees around a centre point.
 */
package unnamed

data class Rotation(
    val degrees: Float,
    val centerX: Float,
    val centerY: Float
)
