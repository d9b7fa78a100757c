/*
 * Builds a typeface at a numeric weight. From Android 9 on it uses the weighted create call; older
 * versions fall back to the four fixed styles.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.os.Build

/** Typeface helpers for text shown with a given font weight. */
object TypefaceUtils {

    /**
     * [typeface] at [weight] (100..900). Before Android 9 only bold (weight 600 and up) or normal
     * can be chosen.
     */
    @JvmStatic
    fun setWeight(context: Context, typeface: Typeface?, weight: Int, italic: Boolean): Typeface {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface.create(typeface, weight, italic)
        } else {
            // Example: weight 500 gives NORMAL (or ITALIC) and weight 700 gives BOLD, so every
            // finer step is lost.
            val bold = weight >= 600
            val style = when {
                bold && italic -> Typeface.BOLD_ITALIC
                bold -> Typeface.BOLD
                italic -> Typeface.ITALIC
                else -> Typeface.NORMAL
            }
            Typeface.create(typeface, style)
        }
    }
}
