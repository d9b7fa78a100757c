/*
 * Divides each 0..255 channel by 255 and returns them in RGBA order: 0x80FF0000 gives 1, 0, 0 and
 * an alpha of about 0.502.
 */
package unnamed

import android.graphics.Color

/** A pen colour (an Android colour int) as the RGBA floats a GL colour uniform takes. */
class GlColor(val color: Int) {

    /** Red, green, blue and alpha, each 0..1. */
    fun toFloatArray(): FloatArray = floatArrayOf(
        Color.red(color) / 255f,
        Color.green(color) / 255f,
        Color.blue(color) / 255f,
        Color.alpha(color) / 255f,
    )

    companion object {
        @JvmStatic
        fun fromColor(color: Int): GlColor = GlColor(color)
    }
}
