/*
 * Replaces a colour's alpha byte and keeps its RGB.
 */
package unnamed

import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import androidx.core.graphics.ColorUtils

/**
 * For example, withAlpha(0xFF336699, 128) gives 0x80336699.
 */
object ColorBlendUtils {
    /** [color] with its alpha replaced by [alpha] (0 transparent … 255 opaque). */
    @JvmStatic
    @ColorInt
    fun withAlpha(@ColorInt color: Int, @IntRange(from = 0, to = 255) alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}
