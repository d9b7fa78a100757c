/*
 * Keeps a rectangle inside a canvas by translating it only, and builds matrices that rotate about
 * a pivot point.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF

/**
 * [rect] moved (not resized) so that it lies inside the canvas where it fits: shifted right/down
 * when it starts before the left/top edge, left/up when it ends past the right/bottom edge.
 */
fun fitInside(canvas: Canvas, rect: RectF): RectF {
    // Works on a copy, so the caller's rect is left unchanged.
    val result = RectF(rect)
    val dx = when {
        result.right > canvas.width -> canvas.width - result.right
        else -> 0f
    }
    val dy = when {
        result.bottom > canvas.height -> canvas.height - result.bottom
        else -> 0f
    }
    // Example on a canvas 100 wide: a rect spanning 80..120 gives dx -20 and becomes 60..100. A
    // 150-wide rect starting at 0 becomes -50..100 here, and the next offset moves it back to
    // 0..150.
    result.offset(dx, dy)
    // The left/top edges win when the rect is larger than the canvas.
    result.offset(if (result.left < 0f) -result.left else 0f, if (result.top < 0f) -result.top else 0f)
    return result
}

object MatrixUtils {

    /** A matrix rotating by [degrees] about the point ([px], [py]). */
    @JvmStatic
    fun rotationAbout(degrees: Float, px: Float, py: Float): Matrix =
        Matrix().apply { setRotate(degrees, px, py) }
}
