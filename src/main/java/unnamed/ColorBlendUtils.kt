package unnamed

import androidx.core.graphics.ColorUtils

/** Colour helpers: a colour with its alpha replaced (0-255, see AlphaLevel). */
object ColorBlendUtils {
    @JvmStatic fun withAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha.coerceIn(0, 255))
}
