/*
 * Both lookups call the Context extension resolveThemeColor; @JvmStatic lets Java call them
 * without going through INSTANCE.
 */
package unnamed

import android.content.Context
import androidx.annotation.ColorInt

/** Colors by id: a theme color attribute (ColorResources, LiveColors …) or a color resource. */
object ContextColorUtils {
    /**
     * The id goes to resolveThemeColor unchanged.
     */
    @JvmStatic
    @ColorInt
    fun getColor(context: Context, id: Int): Int = context.resolveThemeColor(id)

    /** The theme's primary color (theme_primary1_color). */
    @JvmStatic
    @ColorInt
    fun getThemeColor(context: Context): Int = context.resolveThemeColor(ResourceIdConstants.theme_primary1_color)
}
