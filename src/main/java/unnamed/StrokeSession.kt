package unnamed

/**
 * A stroke the GL pad draws: points are added one by one until it is ended.
 */
interface StrokeSession : GlPadDrawable {

    /**
     * Adds one input point to the stroke.
     */
    fun addPoint(point: StrokePoint)

    /**
     * Frees the stroke's points; the pad calls it on the GL thread.
     */
    fun release()

    /**
     * Ends the stroke, so the points still held back are added too.
     */
    fun end()
}
