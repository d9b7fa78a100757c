/*
 * Gives a view press feedback by alpha. The constructor reads pressed and normal alpha from the
 * given styleable attributes, defaulting to 0.5 and 1.0. The host view must forward its touch
 * events to onTouch, which switches between the two values.
 */
package unnamed

import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.annotation.StyleableRes

class PressAlphaHelper(
    private val view: View,
    attrs: AttributeSet?,
    @StyleableRes styleableRes: IntArray,
    @StyleableRes pressStyleableRes: Int,
    @StyleableRes normalStyleableRes: Int)
{
    private var pressAlpha = 0.5f
    private var normalAlpha = 1.0f

    init {
        if (attrs != null) {
            val array = view.context.obtainStyledAttributes(attrs, styleableRes)
            try {
                pressAlpha = array.getFloat(pressStyleableRes, 0.5f)
                normalAlpha = array.getFloat(normalStyleableRes, 1.0f)
            } finally {
                // Recycling in finally releases the TypedArray even if reading an attribute
                // throws.
                array.recycle()
            }
        }

        // 触发 setActivated
        view.isActivated = true
    }

    fun onTouch(event: MotionEvent?) {
        if (!view.isEnabled) return

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                view.alpha = pressAlpha
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                view.alpha = normalAlpha
            }
        }
    }

    companion object
}
