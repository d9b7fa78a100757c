/*
 * A ConstraintLayout that only holds a RoundCornerConfig built from itself, its context and its
 * XML attributes; any corner behaviour lives in that config.
 */
package com.bramenia.android.metis.util.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.RoundCornerConfig

class RoundCornerConstraintLayout
@JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val roundCornerConfig: RoundCornerConfig = RoundCornerConfig(this, context, attrs)
}
