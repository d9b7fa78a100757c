/*
 * The canvas is passed into each draw call rather than held by the drawable.
 */
package unnamed

interface GlPadDrawable {

    /**
     * Draws this onto the GL pad through [canvas].
     */
    fun draw(canvas: GlStrokeCanvas)
}
