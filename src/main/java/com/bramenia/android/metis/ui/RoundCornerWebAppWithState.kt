/*
 * Is a WebAppWithState whose corners are rounded by a RoundCornerConfig created from this view and
 * its attributes.
 */
package com.bramenia.android.metis.ui

import android.content.Context
import android.util.AttributeSet
import unnamed.RoundCornerConfig

/** [WebAppWithState] clipped to round corners (view_radius … attributes, see [RoundCornerConfig]). */
class RoundCornerWebAppWithState @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebAppWithState(context, attrs, defStyleAttr) {
    /**
     * Created during construction from the same attrs the view received.
     */
    val roundCornerConfig: RoundCornerConfig = RoundCornerConfig(this, context, attrs)
}
