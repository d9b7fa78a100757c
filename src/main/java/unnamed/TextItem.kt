/*
 * Carries a row's text and font size, plus mutable styling that TextItemProvider applies on bind;
 * the defaults give black, start-aligned, unpadded rows sized to their content.
 */
package unnamed

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup

/**
 * A plain text row of a member list (e.g. the notice shown instead of a too long list): the text in
 * [fontSize] sp, its colour, gravity, bottom padding in dp and the row height (a layout size).
 */
class TextItem(val text: CharSequence, val fontSize: Int) : BaseData2() {
    var textColor: Int = Color.BLACK
    var gravity: Int = Gravity.START
    var paddingBottom: Int = 0
    var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
}
