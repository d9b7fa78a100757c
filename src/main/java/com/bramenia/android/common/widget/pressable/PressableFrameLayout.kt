/*
 * Open FrameLayout that routes each touch event through a PressAlphaHelper configured from the
 * PressableFrameLayout styleable, then returns the base class result. A subclass that overrides
 * onTouchEvent must call super, or the helper stops seeing events.
 */
package com.bramenia.android.common.widget.pressable

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import unnamed.PressAlphaHelper
import unnamed.R

open class PressableFrameLayout @JvmOverloads
constructor(context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    // The helper is built during construction, while attrs, the constructor argument, is still
    // valid.
    private val pressableViewHelper =
        PressAlphaHelper(
            view = this,
            attrs = attrs,
            styleableRes = R.styleable.PressableFrameLayout,
            pressStyleableRes = R.styleable.PressableFrameLayout_tutor_pressAlpha,
            normalStyleableRes = R.styleable.PressableFrameLayout_tutor_normalAlpha
        )

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Called for every event type, including up and cancel, so the helper can see each touch
        // from start to end.
        pressableViewHelper.onTouch(event)
        return super.onTouchEvent(event)
    }
}
