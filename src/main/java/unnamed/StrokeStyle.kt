/*
 * Mutable outline settings; width is set at construction, and colour starts at 0, which is
 * transparent.
 */
package unnamed

/** Outline of a button background: width in px, color, and dash length/gap (0 = solid line). */
class StrokeStyle(var width: Int) {
    var color: Int = 0
    var dashWidth: Float = 0f
    var dashGap: Float = 0f
}
