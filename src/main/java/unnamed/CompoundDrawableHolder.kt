/*
 * Holds up to four optional icon drawables and applies them to a TextView's relative compound
 * slots; any slot left null keeps the drawable the view already has.
 */
package unnamed

import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.mikepenz.iconics.IconicsDrawable

class CompoundDrawableHolder {

    var startDrawable: IconicsDrawable? = null
    var topDrawable: IconicsDrawable? = null
    var endDrawable: IconicsDrawable? = null
    var bottomDrawable: IconicsDrawable? = null

    fun applyCompoundDrawables(textView: TextView) {
        // getCompoundDrawablesRelative returns slots in the order start, top, end, bottom, which
        // is the order used in the indices below.
        with(TextViewCompat.getCompoundDrawablesRelative(textView)) {
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textView,
                startDrawable ?: this[0],
                topDrawable ?: this[1],
                endDrawable ?: this[2],
                bottomDrawable ?: this[3])
        }
    }
}
