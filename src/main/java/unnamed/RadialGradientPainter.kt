/*
 * Paints a soft dot of radius 18 at a point. updatePoint scales a point given from 0 to 1 up to
 * the painter's size and rebuilds the circle path, and decorate rebuilds the path again before
 * setting a radial gradient shader on the paint.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.Shader

class RadialGradientPainter : BaseShapePainter() {
    private val radius = 18f

    override fun decorate(paint: Paint): Paint {
        this.rebuildPath()
        // The colour stays fully opaque out to 67% of the radius and fades to 20% at the edge, and
        // CLAMP keeps the edge colour beyond the radius.
        paint.shader = RadialGradient(
            this.point.x, this.point.y, this.radius,
            intArrayOf(
                withAlpha(1f, paint.color),
                withAlpha(0.2f, paint.color)
            ),
            floatArrayOf(
                0.67f,
                1f
            ),
            Shader.TileMode.CLAMP
        )
        return paint
    }

    fun updatePoint(point: LibPathSegment) {
        // With width 200 and height 400, the point (0.5, 0.25) becomes (100, 100).
        this.point = LibPathSegment(point.x * this.width(), point.y * this.height())
        this.rebuildPath()
    }


    private fun rebuildPath() {
        this.path.reset()
        this.path.moveTo(point.x, point.y)
        this.path.addCircle(point.x, point.y, radius, Path.Direction.CW)
    }


    fun clearPath() {
        this.path.reset()
    }
    private fun withAlpha(a: Float, baseColor: Int): Int {
        // An alpha of 0.2 gives 51 in the top byte. Adding it equals a bitwise or, because rgb
        // fills only the low 24 bits.
        val alpha = Math.min(255, Math.max(0, (a * 255).toInt())) shl 24
        val rgb = 0x00ffffff and baseColor
        return alpha + rgb
    }
}
