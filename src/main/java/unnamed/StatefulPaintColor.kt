/*
 * Drives a Paint's color from a ColorStateList. applyState stores the view state, resolves the
 * matching color, writes it to the paint and reports whether it changed, so callers know when to
 * redraw.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Paint
import androidx.annotation.IntRange

class StatefulPaintColor<T : Paint>(val paint: T) {
    private var state: IntArray? = null
    var colorList: ColorStateList? = null

    init {
        paint.alpha = 255
    }

    /**
     * Returns true only when the new color differs, e.g. pressed mapping to red while the paint
     * was grey.
     */
    fun applyState(state: IntArray?): Boolean {
        this.state = state
        val new = currentColor
        val old = paint.color
        paint.color = new
        return new != old
    }

    fun setAlpha(@IntRange(from = 0, to = 255) alpha: Int) {
        if (paint.alpha != alpha) paint.alpha = alpha
    }

    /**
     * With no list set, the default falls to 0 and the resolved color is 0.
     */
    val currentColor: Int get() = resolveColor(colorList?.defaultColor ?: 0)

    fun resolveColor(defaultColor: Int): Int = colorList?.getColorForState(state, defaultColor) ?: defaultColor

    val isStateful: Boolean get() = colorList?.isStateful == true

    override fun toString(): String {
        return "color=#${Integer.toHexString(paint.color)}, state=$state, colorList=$colorList"
    }
}
