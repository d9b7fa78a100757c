/*
 * An open AppCompatImageView that only holds a RoundCornerConfig built from itself, its context
 * and its attributes, so subclasses can add to it.
 */
package com.bramenia.android.metis.util.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import unnamed.RoundCornerConfig

open class RoundCornerImageView
@JvmOverloads
constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    val roundCornerConfig: RoundCornerConfig = RoundCornerConfig(this, context, attrs)
}
