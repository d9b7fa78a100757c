/*
 * Reads the text-view styled attributes from a view's XML and applies weight and line height.
 * setFontWeight also works on its own, and a TextView extension exposes it to Kotlin callers.
 */
package unnamed

import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** Font weight and line height of text views, from the view_fontWeightType and view_lineHeightCompat attributes. */
object FontUtils {
    @JvmStatic
    @JvmOverloads
    fun applyFont(textView: TextView, attrs: AttributeSet?, defStyleAttr: Int = 0) {
        // With no attributes and no default style there is nothing to read.
        if (attrs == null && defStyleAttr == 0) return
        val array = textView.context.obtainStyledAttributes(attrs, StyleableResources.MetisTextView, defStyleAttr, 0)
        try {
            if (array.hasValue(StyleableResources.MetisTextView_view_fontWeightType)) {
                // An unrecognised value gives null and leaves the typeface as it is.
                FontWeight.fromValue(array.getInt(StyleableResources.MetisTextView_view_fontWeightType, 0))
                    ?.let { setFontWeight(textView, it) }
            }
            // -1 marks the attribute as absent; only a positive size is applied.
            val lineHeight = array.getDimensionPixelSize(StyleableResources.MetisTextView_view_lineHeightCompat, -1)
            if (lineHeight > 0) TextViewCompat.setLineHeight(textView, lineHeight)
        } finally {
            // This runs in finally, so the TypedArray is released even if a setter throws.
            array.recycle()
        }
    }

    /** Keeps the view's font family and italic style; below API 28, Medium and Bold both become bold. */
    @JvmStatic
    fun setFontWeight(textView: TextView, fontWeight: FontWeight) {
        val base = textView.typeface ?: Typeface.DEFAULT
        val italic = base.isItalic
        textView.typeface = if (Build.VERSION.SDK_INT >= 28) {
            // The API 28 overload takes a numeric weight, e.g. 500 for Medium.
            Typeface.create(base, fontWeight.weight, italic)
        } else {
            val bold = fontWeight != FontWeight.Regular
            // E.g. Medium on an italic base gives BOLD_ITALIC.
            Typeface.create(base, if (bold && italic) Typeface.BOLD_ITALIC else if (bold) Typeface.BOLD else if (italic) Typeface.ITALIC else Typeface.NORMAL)
        }
    }
}

fun TextView.setFontWeight(fontWeight: FontWeight) = FontUtils.setFontWeight(this, fontWeight)
