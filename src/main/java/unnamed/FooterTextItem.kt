/*
 * Only text and textSize are constructor properties, so equals, hashCode and copy ignore the
 * styling vars. Two items with equal text and size compare equal, and copy resets the rest to
 * their defaults.
 */
package unnamed

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup

/**
 * A one-line text row shown at the end of a list, such as "— 已显示全部 —".
 * [textSize] is in sp; the paddings are in pixels; [height] is the row's layout height.
 */
data class FooterTextItem(
    val text: CharSequence,
    val textSize: Int,
) : CheckableItem() {
    var textColor: Int = Color.BLACK
    var gravity: Int = Gravity.CENTER
    var paddingLeft: Int = 0
    var paddingRight: Int = 0
    var paddingTop: Int = 0
    var paddingBottom: Int = 0
    var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
}
