/*
 * ConstraintLayout that passes each touch event to a PressAlphaHelper, built at construction from
 * the XML attributes, and then lets the base class handle the event as usual.
 */
package com.bramenia.android.common.widget.pressable

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.PressAlphaHelper
import unnamed.R

class PressableConstraintLayout @JvmOverloads
constructor(context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private val pressableViewHelper = PressAlphaHelper(this, attrs, R.styleable.PressableLinearLayout,
            R.styleable.PressableLinearLayout_tutor_pressAlpha, R.styleable.PressableLinearLayout_tutor_normalAlpha)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The helper's outcome is ignored: only super.onTouchEvent decides whether the event is
        // consumed, so the return value matches a plain ConstraintLayout.
        pressableViewHelper.onTouch(event)
        return super.onTouchEvent(event)
    }
}
