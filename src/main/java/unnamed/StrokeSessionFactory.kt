/*
 * Each call builds a new session; pen colours are converted to GlColor once, and the shape
 * session's refresher invalidates the given pad so the view redraws for every frame.
 */
package unnamed

import android.view.View

/** Creates the GL stroke pad's sessions, one per kind of stroke. */
object StrokeSessionFactory {

    /** A handwriting stroke in the pen colour. */
    @JvmStatic
    fun createStrokeSession(penColor: Int): StrokeSession = StrokeRenderer(GlColor.fromColor(penColor))

    /** A lasso: a dashed line in the lasso colour. */
    @JvmStatic
    fun createLassoSession(): LassoInterface = LassoTool()

    /**
     * A trail in the pen colour that disappears from its start while it is drawn; [pad] is
     * redrawn for each frame.
     */
    @JvmStatic
    fun createShapeSession(penColor: Int, pad: View): StrokeSession =
        TrailRenderer(
            TRAIL_FADING_RATE,
            TRAIL_DISAPPEAR_RATE,
            GlColor.fromColor(penColor),
            Refresher { pad.invalidate() },
            TRAIL_LEAST_DISAPPEAR_LENGTH,
        )

    // The code gives no values; these follow the examples in TrailRenderer's comments.
    private const val TRAIL_FADING_RATE = 0.5f
    /**
     * Passed as TrailRenderer's second constructor argument, after the fading rate.
     */
    private const val TRAIL_DISAPPEAR_RATE = 2f
    /**
     * Passed last to TrailRenderer, after the refresher.
     */
    private const val TRAIL_LEAST_DISAPPEAR_LENGTH = 4f
}
