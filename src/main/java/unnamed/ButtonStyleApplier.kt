/*
 * Styles a MetisTextView from a ButtonType. Text colors always come from the type. SecondaryStroke
 * and AlertStroke get a 1dp outline in the type's background color and no fill, while every other
 * type gets a solid fill and no outline.
 */
package unnamed

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView
import com.bramenia.android.metis.ui.attribute.view.ButtonType

fun applyStyleToView(view: MetisTextView, buttonType: ButtonType) {
    view.setTextColor(buttonType.textColors(view.context))
    if (arrayOf(ButtonType.SecondaryStroke, ButtonType.AlertStroke).contains(buttonType)) {
        view.mStrokeWidth = 1.dp(view.context)
        view.mStrokeColor = buttonType.backgroundColor(view.context)
        view.mSolidColor = 0
    } else {
        view.mStrokeWidth = 0
        view.mStrokeColor = 0
        view.mSolidColor = buttonType.backgroundColor(view.context)
    }
    // Gradient colors are reset on each call so that no earlier gradient setting carries over into
    // this style.
    view.mSolidGradientStartColor = null
    view.mSolidGradientCenterColor = null
    view.mSolidGradientEndColor = null
    view.applyStyle()
}

fun MetisTextView.applyStyle(buttonType: ButtonType) {
    applyStyleToView(this, buttonType)
}
