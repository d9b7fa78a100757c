/*
 * LinearLayout that feeds each touch event to a PressAlphaHelper built from the
 * PressableLinearLayout attributes, then returns whatever the base LinearLayout handling returns.
 */
package com.bramenia.android.common.widget.pressable

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import unnamed.PressAlphaHelper
import unnamed.R

class PressableLinearLayout @JvmOverloads
constructor(context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private val pressableViewHelper = PressAlphaHelper(this, attrs, R.styleable.PressableLinearLayout,
            R.styleable.PressableLinearLayout_tutor_pressAlpha, R.styleable.PressableLinearLayout_tutor_normalAlpha)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The helper is created in the property initializer, so it exists before any touch can
        // arrive.
        pressableViewHelper.onTouch(event)
        return super.onTouchEvent(event)
    }
}
