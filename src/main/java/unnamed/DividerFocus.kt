/*
 * Switches a divider between two background colours on each focus change; both colours are
 * resolved from the divider's own context.
 */
package unnamed

import android.view.View

/**
 * The line under a login input cell: the theme colour while its input has focus, the plain line
 * colour otherwise.
 */
fun updateDividerFocus(hasFocus: Boolean, divider: View) {
    val context = divider.context
    divider.setBackgroundColor(
        if (hasFocus) ContextColorUtils.getThemeColor(context)
        else ContextColorUtils.getColor(context, R.color.metis_line_2_normal)
    )
}
