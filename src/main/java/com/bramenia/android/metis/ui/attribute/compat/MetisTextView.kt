/*
 * A RoundCornerTextView that runs FontUtils.applyFont on its XML attributes after construction,
 * passing defStyleAttr when given; it is open for subclasses, and the context-only constructor
 * applies no font.
 */
package com.bramenia.android.metis.ui.attribute.compat

import android.content.Context
import android.util.AttributeSet
import com.bramenia.android.metis.util.ui.view.RoundCornerTextView
import unnamed.FontUtils

open class MetisTextView : RoundCornerTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        FontUtils.applyFont(this, attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        FontUtils.applyFont(this, attrs, defStyleAttr)
    }
}
