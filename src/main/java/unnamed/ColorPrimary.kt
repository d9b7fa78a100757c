/*
 * Reads the theme's colorPrimary as a packed colour int.
 */
package unnamed

import android.content.Context
import android.util.TypedValue
import androidx.annotation.ColorInt

/** The colorPrimary of this context's theme. */
@ColorInt
fun Context.getColorPrimary(): Int {
    val value = TypedValue()
    // Passing true resolves references, so data holds the final colour value and not a resource
    // id.
    theme.resolveAttribute(android.R.attr.colorPrimary, value, true)
    return value.data
}
