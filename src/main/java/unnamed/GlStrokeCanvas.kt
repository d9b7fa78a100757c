/*
 * GlPadDrawable.draw receives one of these and issues its strokes through these two calls.
 */
package unnamed

/**
 * What a stroke session draws through: its points (x, y, width and a fourth value each) in one
 * colour, or a fading run of them.
 */
interface GlStrokeCanvas {
    fun drawPoint(points: GlPointBuffer, color: GlColor)
    fun drawFadingPoints(points: GlPointBuffer, color: GlColor, fromOffset: Int, toOffset: Int, maxPointWidth: Float, minPointWidth: Float)
}
