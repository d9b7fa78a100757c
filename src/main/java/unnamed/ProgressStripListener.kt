package unnamed

/**
 * Listens to a ProgressStrip's progress and may claim touches: a touch whose point a listener hits
 * is left to the strip's children instead of dragging the thumb.
 */
interface ProgressStripListener {

    /** Whether the point (strip coordinates) belongs to this listener. */
    fun hitTest(x: Int, y: Int): Boolean

    /** The progress in pixels along the strip, and whether the user moved it. */
    fun onProgress(progress: Int, fromUser: Boolean)
}
