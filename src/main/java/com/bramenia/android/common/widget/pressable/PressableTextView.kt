/*
 * Adds a PressAlphaHelper to FakeBoldableTextView. Three explicit constructors each call the
 * matching base constructor and then build the helper from the attributes they received.
 */
package com.bramenia.android.common.widget.pressable

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.bramenia.android.common.widget.text.FakeBoldableTextView
import unnamed.PressAlphaHelper
import unnamed.R

/**
 * 点击文字变透明，还原时，又变回去的View
 */
class PressableTextView : FakeBoldableTextView {
   /**
    * Assigned in every constructor; reading it before assignment throws
    * UninitializedPropertyAccessException, so onTouchEvent relies on construction having finished.
    */
   private lateinit var pressableViewHelper : PressAlphaHelper

    private fun initPressableViewHelper(attrs: AttributeSet?) {
        pressableViewHelper = PressAlphaHelper(this, attrs, R.styleable.PressableTextView,
                R.styleable.PressableTextView_tutor_pressAlpha, R.styleable.PressableTextView_tutor_normalAlpha)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        pressableViewHelper.onTouch(event)
        return super.onTouchEvent(event)
    }

    /**
     * Views created in code have no attribute set, so the helper is built with null attrs.
     */
    constructor(context: Context?) : super(context) {
        initPressableViewHelper(null)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initPressableViewHelper(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initPressableViewHelper(attrs)
    }
}
