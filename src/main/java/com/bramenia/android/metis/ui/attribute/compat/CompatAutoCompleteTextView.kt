/*
 * An AppCompatAutoCompleteTextView that applies FontUtils.applyFont to its XML attributes; the
 * context-only constructor skips it, and the three-argument one also passes defStyleAttr.
 */
package com.bramenia.android.metis.ui.attribute.compat

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import unnamed.FontUtils

class CompatAutoCompleteTextView : AppCompatAutoCompleteTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        FontUtils.applyFont(this, attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        FontUtils.applyFont(this, attrs, defStyleAttr)
    }
}
