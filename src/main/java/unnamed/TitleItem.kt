package unnamed

import android.graphics.Typeface
import android.view.Gravity

/**
 * Title text at size 14, always bold with a fixed color set at construction.
 * The gravity defaults to horizontally centred, and null is also accepted.
 */
data class TitleItem(
    val title: CharSequence?,
    val gravity: Int? = Gravity.CENTER_HORIZONTAL
) : TextItemBase(title, 14) {
    init {
        setTextColor(-15327959)
        setTextStyle(Typeface.BOLD)
    }
}
