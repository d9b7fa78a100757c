/*
 * Holds the text, size, optional colour and style until createView builds a MetisTextView from
 * them. The setters must run before createView, since a view that is already built is not updated.
 * Null or blank text yields null instead of a view.
 */
package unnamed

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView

/**
 * A dialog content item showing one line of text at a fixed size (dp), centred horizontally.
 * Subclasses set the color and style once, at construction. Blank text adds no view.
 */
open class TextItemBase(
    private val text: CharSequence?,
    private val textSizeDp: Int
) : ViewFactory {

    @ColorInt
    private var textColor: Int? = null

    private var textStyle: Int = Typeface.NORMAL

    fun setTextColor(@ColorInt color: Int) {
        textColor = color
    }

    fun setTextStyle(style: Int) {
        textStyle = style
    }

    override fun createView(parent: LinearLayout): View? {
        if (text.isNullOrBlank()) return null
        return MetisTextView(parent.context).apply {
            // Qualified because the text view has its own text property inside apply.
            text = this@TextItemBase.text
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp.toFloat())
            this@TextItemBase.textColor?.let { setTextColor(it) }
            // Keeps the view's current typeface family and applies only the style.
            setTypeface(typeface, textStyle)
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
