/*
 * Adds shape and textbox stroke lists to the lasso offsets it inherits from LassoVectorProvider.
 */
package unnamed

/**
 * The visible shape and textbox strokes of a stroke pad stack, with the lasso offsets to draw
 * them at; the real-time shape and textbox handlers merge their edits into these.
 */
interface StrokeProvider : LassoVectorProvider {
    fun getShapeStrokes(): List<ShapeStroke>

    fun getTextboxStrokes(): List<TextStrokeWrapper>
}
