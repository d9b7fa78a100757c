/*
 * A TextView whose paint can draw synthetic bold text. The tutor_fakeBold layout attribute turns
 * it on, and it is off by default. Each constructor first sets the flag to the default and then
 * applies attributes, so the paint matches the flag once construction ends.
 */
package com.bramenia.android.common.widget.text

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import unnamed.R

/**
 * 可设定粗体的TextView，提供默认粗体设置和在layout文件中的配置
 */
open class FakeBoldableTextView : TextView {

    private fun applyAttributes(attrs: AttributeSet?) {
        // 在没 attributes 的时候直接用默认值
        var fakeBold = defaultFakeBold
        // With no attribute set, as in the one-argument constructor, the default false is kept.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.FakeBoldableTextView)
            // 有自定义配置的情况用自定义的值，否则用默认值
            try {
                fakeBold = a.getBoolean(
                    R.styleable.FakeBoldableTextView_tutor_fakeBold,
                    defaultFakeBold
                )
            } finally {
                // Recycled in finally, so the TypedArray is released even if reading the attribute
                // throws.
                a.recycle()
            }
        }

        this.fakeBold = fakeBold
        // The paint flag is what changes rendering; the field only records the value that was
        // applied.
        this.paint.isFakeBoldText = fakeBold
    }

    private var fakeBold: Boolean
    private val defaultFakeBold: Boolean = false

    constructor(context: Context?) : super(context) {
        fakeBold = defaultFakeBold
        this.applyAttributes(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        fakeBold = defaultFakeBold
        this.applyAttributes(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        fakeBold = defaultFakeBold
        this.applyAttributes(attrs)
    }
}
