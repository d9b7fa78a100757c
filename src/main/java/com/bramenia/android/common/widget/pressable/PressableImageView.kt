/*
 * ImageView that forwards each touch event to a PressAlphaHelper, read from the PressableImageView
 * attributes at construction, before the normal ImageView touch handling decides the result.
 */
package com.bramenia.android.common.widget.pressable

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import unnamed.PressAlphaHelper
import unnamed.R

class PressableImageView @JvmOverloads
constructor(context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0)
    : ImageView(context, attrs, defStyleAttr) {

   private val pressableViewHelper = PressAlphaHelper(this, attrs, R.styleable.PressableImageView,
            R.styleable.PressableImageView_tutor_pressAlpha, R.styleable.PressableImageView_tutor_normalAlpha)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Called whatever super returns, so the helper also sees events that the view itself does
        // not consume.
        pressableViewHelper.onTouch(event)
        return super.onTouchEvent(event)
    }
}
