package unnamed

import android.graphics.Typeface

/**
 * Title text at size 14, always bold with a fixed color set at construction.
 */
data class TitleItem(val charSequence: CharSequence?) : TextItemBase(charSequence, 14) {
    init {
        setTextColor(-15327959)
        setTextStyle(Typeface.BOLD)
    }
}
