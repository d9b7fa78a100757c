/*
 * Value describing a stroke's width, colour and dash pattern, with an optional ColorStateList
 * override.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color

data class Stroke(
    val width: Int = 0,
    val colorInt: Int = Color.BLACK,
    val dashWidth: Float = 0f,
    val dashGap: Float = 0f
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it. When it is unset, the getter
     * builds a list from colorInt.
     */
    private var colorStateList: ColorStateList? = null

    fun getColorStateList(): ColorStateList? = colorStateList ?: ColorStateList.valueOf(colorInt)
    fun setColorStateList(colorList: ColorStateList?) {
        colorStateList = colorList
    }
}
