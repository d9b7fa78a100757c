package unnamed

/**
 * What a stroke session draws through: its points (x, y, width and a fourth value each) in one
 * colour, or a fading run of them.
 */
interface GlStrokeCanvas {
    fun drawPoint(points: ItemSizeSettable, color: GlColor)
    fun drawFadingPoints(points: ItemSizeSettable, color: GlColor, fromOffset: Int, toOffset: Int, maxPointWidth: Float, minPointWidth: Float)
}
