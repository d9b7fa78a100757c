/*
 * Holds the single FontProvider for the mis_icons font; its lookup passes a key to
 * MisIconGlyph.valueOf and returns the entry it gives.
 */
package unnamed

import com.bramenia.android.metislive.teacher.R

/** The app's icon fonts. */
object Typefaces {
    /** The "mis" icon font that draws MisIconGlyph's characters (res/font/mis_icons). */
    val misIcons: FontProvider = object : FontProvider {
        override fun getFontByKey(key: String): FontEntry = MisIconGlyph.valueOf(key)
        override val fontFamily: String = "mis_icons"
        override val fontResId: Int = R.font.mis_icons
    }
}
