/*
 * Dialog content item that builds one styled MetisTextView for a LinearLayout, or no view at all
 * for a blank description. A fixed gravity is applied at once. A null gravity defers the choice
 * until the view has a width; applyGravityByWidth then centers short text and start-aligns text as
 * wide as the view.
 */
package unnamed

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView

class TextBlockItem @JvmOverloads constructor(
    val description: CharSequence?,
    val textSizeDp: Int = 14,
    val gravity: Int? = Gravity.START,
    val lineSpacingExtra: Float = 7f,
    @ColorInt val textColor: Int? = null,
    val topMarginDp: Int = 0,
    val fontWeightType: FontWeight = FontWeight.Regular,
    val maxLines: Int = Int.MAX_VALUE
) : ViewFactory {

    override fun createView(parent: LinearLayout): View? {
        return if (description.isNullOrBlank()) {
            null
        } else {
            MetisTextView(parent.context).apply {
                text = this@TextBlockItem.description
                // Size is interpreted in dip, so 14 scales with screen density.
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp.toFloat())
                //设置文字居中策略，当文章很长，折行时，靠左对齐；当文章不长，不用折行时，message居中对齐
                if (this@TextBlockItem.gravity != null) {
                    this.gravity = this@TextBlockItem.gravity
                } else {
                    // post defers the measurement until the view has been laid out and has a
                    // width.
                    post { applyGravityByWidth(this, this@TextBlockItem) }
                }

                setTextColor(textColor ?: ThemeAttributeUtils.getColorAttr(parent.context, R.attr.common_level2_base_color))
                // lineSpacingExtra is added in pixels, with a multiplier of 1.
                setLineSpacing(this@TextBlockItem.lineSpacingExtra, 1f)
                maxLines = this@TextBlockItem.maxLines
                FontUtils.setFontWeight(this, fontWeightType)

                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = ToastUtils3.dpToPx(context, topMarginDp)
                }
            }
        }
    }

    companion object {
        /**
         * 注入居中策略
         */
        fun applyGravityByWidth(textView: MetisTextView, item: TextBlockItem) {
            val maxWidth = textView.width

            textView.gravity = textView.paint.measureText(item.description.toString()).let {
                // Compares the single-line text width with the whole view width: at width 600,
                // text measuring 420 is centered, while text measuring 650 starts at the start
                // edge.
                if (it >= maxWidth) {
                    Gravity.START
                } else {
                    Gravity.CENTER_HORIZONTAL
                }
            }
        }
    }

}
