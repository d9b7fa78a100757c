/*
 * An AppCompatButton that runs FontUtils.applyFont on its XML attributes after construction,
 * passing defStyleAttr when given; code built with only a context gets no font applied.
 */
package com.bramenia.android.metis.ui.attribute.compat

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import unnamed.FontUtils

class CompatButton : AppCompatButton {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        FontUtils.applyFont(this, attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        FontUtils.applyFont(this, attrs, defStyleAttr)
    }
}
