/*
 * Builds a full-width check box for a dialog's content from fixed text, gravity, colour and
 * starting state, and reports every later toggle to onCheck.
 */
package unnamed

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.annotation.ColorInt

/**
 * A dialog content item: a check box with its text. onCheck hears each change of the check.
 */
class CheckableTextItem(
    private val text: CharSequence,
    private val textAlignment: Int,
    @ColorInt private val textColor: Int,
    private val isChecked: Boolean,
    private val onCheck: (Boolean) -> Unit
) : ViewFactory {

    override fun createView(parent: LinearLayout): View = CheckBox(parent.context).apply {
        text = this@CheckableTextItem.text
        gravity = this@CheckableTextItem.textAlignment
        setTextColor(this@CheckableTextItem.textColor)
        isChecked = this@CheckableTextItem.isChecked
        // The listener is set after isChecked, so setting the starting state does not call
        // onCheck; only user toggles or later programmatic changes do.
        setOnCheckedChangeListener { _, checked -> onCheck(checked) }
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }
}
