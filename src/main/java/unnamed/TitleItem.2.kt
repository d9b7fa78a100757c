package unnamed

import android.view.Gravity

/**
 * The gravity defaults to horizontally centred, and null is also accepted.
 */
data class TitleItem(
    val title: CharSequence?,
    val gravity: Int? = Gravity.CENTER_HORIZONTAL
)
