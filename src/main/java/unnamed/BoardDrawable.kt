/*
 * Implementations draw in board units. Only the two sizes tell the pad how to map those units to
 * view pixels.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint

/**
 * Something a stroke pad draws in its own coordinate space: boardWidth × boardHeight is that
 * space's width × height (FixedSizeBoardDrawable: 1053 × 789); the pad scales it onto the view.
 */
interface BoardDrawable {
    val boardWidth: Int
    val boardHeight: Int
    fun draw(canvas: Canvas, paint: Paint)
}
