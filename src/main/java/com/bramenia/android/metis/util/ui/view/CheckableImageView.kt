/*
 * Adds a checked state to an image view: setChecked, toggle and isChecked share one flag, and
 * while it is set onCreateDrawableState merges state_checked into the drawable state, so selector
 * drawables switch images.
 */
package com.bramenia.android.metis.util.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

/** ImageView with a checked state that its drawable selectors see (state_checked), like [CheckableTextView]. */
open class CheckableImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), Checkable {
    private var checked = false

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved because mergeDrawableStates writes state_checked into the
        // array's free space.
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (checked) mergeDrawableStates(state, intArrayOf(android.R.attr.state_checked))
        return state
    }

    override fun setChecked(checked: Boolean) {
        // An unchanged value skips the drawable refresh.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun isChecked(): Boolean = checked

    override fun toggle() = setChecked(!checked)
}
