/*
 * A LinearLayout that holds a RoundCornerConfig built from itself; attrs is non-null, so it cannot
 * be created without an attribute set.
 */
package com.bramenia.android.metis.util.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import unnamed.RoundCornerConfig

class RoundCornerLinearLayout
@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val roundCornerConfig: RoundCornerConfig = RoundCornerConfig(this, context, attrs)

}
